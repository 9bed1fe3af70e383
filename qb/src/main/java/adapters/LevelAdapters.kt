/*
 * Defines a generic list adapter over a view binding and four small adapters built on it for the
 * level screens. Each subclass passes its binding's static inflate function, which the base class
 * calls to create rows. Each subclass also implements bind to fill one row from one item. The base
 * class holds the items and replaces them with a full refresh.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.LevelHeadWear
import com.lorrebex.libs.net.XpRecord
import com.lorrebex.qb.databinding.ItemHowUpgradeBinding
import com.lorrebex.qb.databinding.ItemLevelHeadWearBinding
import com.lorrebex.qb.databinding.ItemLevelMedalBinding
import com.lorrebex.qb.databinding.ItemMyXpRecordBinding

/** A list adapter over view bindings: [setItems] replaces the rows, [bind] fills one. */
abstract class BindingListAdapter<T, B : androidx.viewbinding.ViewBinding>(private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B) :
    RecyclerView.Adapter<BindingListAdapter.Holder<B>>() {
    class Holder<B : androidx.viewbinding.ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /**
     * Protected so that subclasses such as XpRecordsAdapter can append with a finer notify than
     * setItems gives.
     */
    protected val items = ArrayList<T>()

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, items[position])

    abstract fun bind(binding: B, item: T)
}

/** The head wears the levels unlock. */
class HeadWearAdapter : BindingListAdapter<LevelHeadWear, ItemLevelHeadWearBinding>(ItemLevelHeadWearBinding::inflate) {
    override fun bind(binding: ItemLevelHeadWearBinding, item: LevelHeadWear) {
        binding.ivLevelHeadWear.setSrc(item.url)
        // For level 3 and the name Crown, the text is Lv.3 Crown.
        binding.tvLevelHeadWear.text = "Lv.${item.level} ${item.name}"
    }
}

/** The level medals (drawables). */
class MedalAdapter : BindingListAdapter<Int, ItemLevelMedalBinding>(ItemLevelMedalBinding::inflate) {
    override fun bind(binding: ItemLevelMedalBinding, item: Int) {
        // Each item is a drawable resource id, not a picture URL.
        binding.ivLevelMedal.setImageResource(item)
    }
}

/** How to earn XP: an icon, a title and what it gives. */
class UpgradeRuleAdapter : BindingListAdapter<UpgradeRuleAdapter.Item, ItemHowUpgradeBinding>(ItemHowUpgradeBinding::inflate) {
    data class Item(val icon: Int, val title: String, val desc: String)

    override fun bind(binding: ItemHowUpgradeBinding, item: Item) {
        binding.ivHowUpgradeIcon.setImageResource(item.icon)
        binding.tvHowUpgradeTitle.text = item.title
        binding.tvHowUpgradeContent.text = item.desc
    }
}

/** The XP records: what earned them and how many. */
class XpRecordsAdapter : BindingListAdapter<XpRecord, ItemMyXpRecordBinding>(ItemMyXpRecordBinding::inflate) {
    fun replaceData(list: List<XpRecord>) = setItems(list)

    /**
     * Appends after the current last row with a range insert, so rows already shown are not
     * rebound; replaceData starts over through setItems.
     */
    fun addData(list: List<XpRecord>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun bind(binding: ItemMyXpRecordBinding, item: XpRecord) {
        binding.tvXpRecordName.text = item.name
        // An xp of 20 shows +20 XP, since the plus sign is part of the template.
        binding.tvXpRecordNum.text = "+${item.xp} XP"
    }
}
