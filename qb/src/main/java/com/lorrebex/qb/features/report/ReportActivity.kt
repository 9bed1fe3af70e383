/*
 * Builds and sends a report against another user: a first-level type, an optional second-level
 * reason, screenshots, chat evidence records and a free-text description, all passed to
 * ReportViewModel.submitReport. The companion helpers first run a block check through
 * BlockDataSource and only then open the screen, with the entry type in the "from" extra. initView
 * reads the extras, wires the adapters and observers, and leaves the evidence area hidden until a
 * reason is picked. firstReason, secondReason, evidenceRecords and from are shared state that
 * updateSubmitButton re-reads after every change to recompute whether the submit view is enabled.
 */
package com.lorrebex.qb.features.report

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.EvidenceRecord
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.setupToolbar
import com.lorrebex.libs.utils.visible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityReportBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.feedback.adapter.ScreenshotsAdapter
import com.lorrebex.qb.manager.AnalyticsManager
import decoration.SpaceItemDecoration
import adapter.ReportTypeAdapter
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportActivity : BaseActivity<ActivityReportBinding>() {
    private val viewModel: ReportViewModel by viewModels()
    /**
     * Entry type from the "from" extra: 2 and 3 pick fixed titles, 1 and 4 pick which evidence
     * rows show and what submitting needs; 0 is the default when the extra is absent.
     */
    private var from = 0
    private var targetName = ""
    private var targetUid = 0
    private var targetId = 0L
    private lateinit var screenshotsAdapter: ScreenshotsAdapter

    // 第1/2层选择
    private var firstReason: Triple<String, String, Boolean>? = null
    /**
     * Both stay null until a tag is tapped; the first element is the key sent to the server and
     * compared with "Others". Tapping a first-level tag resets secondReason, so a key left from
     * another type is never submitted.
     */
    private var secondReason: Triple<String, String, Boolean>? = null

    // Chat 证据
    private val evidenceRecords = ArrayList<EvidenceRecord>()
    /**
     * Each result replaces the whole list rather than appending, so the chat picker's returned
     * selection is the full evidence set.
     */
    private val evidenceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // If the "record" extra is absent or not an ArrayList, the cast yields null and
                // the list is cleared to empty.
                val records = result.data?.getSerializableExtra("record") as? ArrayList<EvidenceRecord>
                    ?: emptyList()
                evidenceRecords.clear()
                evidenceRecords.addAll(records)
                // from 4 needs at least one record, so the submit state is recomputed here.
                binding.tvChatEvidenceSize.text = "%d".format(records.size)
                updateSubmitButton()
            }
        }

    /**
     * The base class is handed this screen's view model.
     */
    override fun provideViewModel(): BaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        // 1. 工具栏配置
        binding.toolbarReport.setupToolbar()
        from = intent.getIntExtra("from", 0)
        // The target id arrives as a decimal string and is parsed to Int here; every companion
        // helper puts it.
        targetUid = intent.getStringExtra("targetUserId")!!.toInt()
        targetId = intent.getLongExtra("targetId", 0)
        targetName = intent.getStringExtra("name") ?: ""
        // From 2 and 3 use fixed target strings; anything else wraps the name in brackets and
        // passes it through CoinFormatter, e.g. name "Ann" gives report_title + " " + the
        // formatted "[Ann]".
        val title = SpannableString(
            getString(R.string.report_title) + " " + when (from) {
                2 -> getString(R.string.title_target_from_two)
                3 -> getString(R.string.title_target_from_three)
                else -> CoinFormatter.format("[$targetName]")!!
            }
        )
        binding.toolbarReport.setLeftBtn { finish() }
        binding.toolbarReport.setTitle(title.toString())

        // 2. 根据入口类型配置 UI
        setupReportTypes()

        // 3. 截图区域
        setupScreenshots()

        // 4. EditText & 字数统计
        binding.tvReportDesLength.text = getString(R.string.count_limit_format, 0, 500)
        binding.etReportDescriptions.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Counts raw characters, spaces included, against the 500 limit; the submit check
            // trims instead, so a description of only spaces shows a non-zero count but still
            // blocks an "Others" report.
            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                binding.tvReportDesLength.text = getString(R.string.count_limit_format, len, 500)
                updateSubmitButton()
            }
        })

        // 5. Chat 证据入口
        binding.linearChatReportEvidence.setOnClickListener {
            // The current records and evidenceLauncher are handed over so the picker's result
            // comes back through the launcher callback above; running in lifecycleScope cancels
            // the launch with the activity.
            lifecycleScope.launch {
                ReportChatActivity.start(
                    this@ReportActivity, targetUid.toString(), targetName, evidenceRecords, evidenceLauncher
                )
            }
        }

        // 6. 提交
        binding.tvReportSubmit.setOnClickListener {
            // Unselected levels are sent as empty keys. The chat category never shows second-level
            // reasons, so its second key is empty.
            viewModel.submitReport(
                targetUid = targetUid,
                firstKey = firstReason?.first ?: "",
                secondKey = secondReason?.first ?: "",
                from = from,
                targetId = targetId,
                screenshots = screenshotsAdapter.selectedPictures(),
                chatRecords = evidenceRecords,
                description = binding.etReportDescriptions.text.toString()
            )
            // Logged as soon as the request is sent, before any result arrives.
            AnalyticsManager.onReportSubmitted()
        }

        // 0 finishes with RESULT_OK, -1 and -2 show different toasts and keep the screen open, and
        // any other code is ignored.
        viewModel.submitResult.observe(this) { code ->
            when (code) {
                0 -> {
                    // The final description is stored in the view model before the screen closes.
                    viewModel.setDescription(binding.etReportDescriptions.text.toString())
                    showToast(R.string.report_submitted)
                    Intent().putExtra("from", from)
                    setResult(RESULT_OK)
                    finish()
                }

                -1 -> showToast(R.string.report_failed)
                -2 -> showToast(R.string.report_rejected)
            }
        }

        AnalyticsManager.onReportPageShown()
    }

    // ────────────────────────── 两层类型选择 ──────────────────────

    private fun setupReportTypes() {
        // The same adapter type serves both levels; their click handlers differ below.
        val typeAdapter = ReportTypeAdapter()
        val reasonAdapter = ReportTypeAdapter()

        binding.rvReportType.adapter = typeAdapter
        binding.rvReportType.layoutManager = FlexboxLayoutManager(this)
        binding.rvReportType.addItemDecoration(
            SpaceItemDecoration(ScreenUtils.spacing(3))
        )

        binding.rvReportReason.adapter = reasonAdapter
        binding.rvReportReason.layoutManager = FlexboxLayoutManager(this)
        binding.rvReportReason.addItemDecoration(
            SpaceItemDecoration(ScreenUtils.spacing(3))
        )

        // Nothing is selected yet, so the evidence area, the reason list and the submit view start
        // hidden or disabled.
        setEvidenceSectionVisible(false)
        binding.tvReportReasonTips.visible(false)
        binding.rvReportReason.visible(false)
        binding.tvReportSubmit.isClickable = false

        // 第一层点击
        typeAdapter.setOnItemClick { index, item ->
            viewModel.selectType(index)
            firstReason = item
            secondReason = null
            // The fifth type (index 4) is the chat category: it has no second level, so the
            // evidence area opens at once. This relies on the order of the list from loadTypes.
            val isChat = (index == 4)

            // 显示第二层原因标签（Chat 时隐藏）
            binding.tvReportReasonTips.visible(!isChat)
            binding.rvReportReason.visible(!isChat)

            // 证据区域
            setEvidenceSectionVisible(isChat)
        }

        // 第二层点击
        reasonAdapter.setOnItemClick { _, item ->
            secondReason = item
            // Picking a second-level reason reveals the evidence area laid out for the current
            // entry type.
            setEvidenceSectionVisible(true)
        }

        // 加载数据
        viewModel.loadTypes()
        // Each emission replaces the adapter data; selecting a type goes through
        // viewModel.selectType before the second list is filled.
        viewModel.reportTypes.observe(this) { typeAdapter.setData(it) }
        viewModel.reasons.observe(this) { reasonAdapter.setData(it) }
    }

    // ────────────────────────── 证据区域控制 ──────────────────────

    /** 按入口类型显示证据与描述区域 */
    private fun applyFromVisibility() {
        // The description field is shown for every entry type; only the screenshot and chat rows
        // depend on from.
        binding.linearChatReportDescriptions.visible(true)
        binding.etReportDescriptions.visible(true)
        binding.etReportDescriptions.movementMethod = ScrollingMovementMethod()
        binding.tvReportDesLength.visible(true)
        // 1 shows screenshots only, 2 and 3 show neither, 4 shows chat evidence and screenshots;
        // other values leave those rows untouched.
        when (from) {
            1 -> {
                binding.linearChatReportEvidence.visible(false)
                binding.llReportScreenshot.visible(true)
                binding.rvScreenshots.visible(true)
                binding.tvReportScreenshotsSize.visible(true)
            }

            2, 3 -> {
                binding.linearChatReportEvidence.visible(false)
                binding.tvReportScreenshot.visible(false)
                binding.rvScreenshots.visible(false)
                binding.tvReportScreenshotsSize.visible(false)
            }

            4 -> {
                binding.linearChatReportEvidence.visible(true)
                binding.tvReportScreenshot.visible(true)
                binding.rvScreenshots.visible(true)
                binding.tvReportScreenshotsSize.visible(true)
            }
        }
        // Visibility changed, so the submit state is recomputed.
        updateSubmitButton()
    }

    /** 显示或隐藏证据与描述区域 */
    private fun setEvidenceSectionVisible(visible: Boolean) {
        if (visible) applyFromVisibility() else hideAllEvidenceViews()
    }

    /**
     * Called after every change to reasons, description, screenshots or evidence; isClickable and
     * isSelected are always set together, apart from the initial disable in setupReportTypes.
     */
    private fun updateSubmitButton() {
        binding.tvReportDescriptionsTip.visible(
            (firstReason?.first == "Others") || (secondReason?.first == "Others")
        )

        // Re-shows the submit view each time, since hideAllEvidenceViews hides it.
        binding.tvReportSubmit.visible(true)

        // 是否需要描述
        val needDescription = firstReason?.first == "Others" ||
                secondReason?.first == "Others"
        // When either level is "Others", a description that is blank after trimming disables
        // submitting regardless of evidence.
        if (needDescription) {
            if (binding.etReportDescriptions.text.trim().isEmpty()) {
                binding.tvReportSubmit.isClickable = false
                binding.tvReportSubmit.isSelected = false
                return
            }
        }
        // Example: from 1 with one screenshot gives 1 > 1, false, so submit stays off; a second
        // screenshot enables it. from 4 needs one record; other entry types need nothing further.
        val canSubmit = when (from) {
            1 -> screenshotsAdapter.selectedPictures().size > 1   // 截图列表数量大于1才可提交
            4 -> evidenceRecords.size > 0                         // 至少1条聊天证据才可提交
            else -> true
        }
        binding.tvReportSubmit.isClickable = canSubmit
        binding.tvReportSubmit.isSelected = canSubmit
    }

    // ────────────────────────── 截图区 ────────────────────────────

    private fun setupScreenshots() {
        // Three-column grid; the count label shows the 9-picture limit.
        binding.rvScreenshots.layoutManager = GridLayoutManager(this, 3)
        screenshotsAdapter = ScreenshotsAdapter()
        binding.rvScreenshots.adapter = screenshotsAdapter
        binding.rvScreenshots.addItemDecoration(
            SpaceItemDecoration(ScreenUtils.spacing(3))
        )

        // Adding and removing go through the view model, and the adapter is refreshed only by the
        // observer below, so the view model's list stays the source of truth.
        screenshotsAdapter.setOnAddClickListener { viewModel.pickScreenshots(this) }
        screenshotsAdapter.setOnItemRemove { viewModel.removeScreenshot(it) }

        binding.tvReportScreenshotsSize.text = getString(R.string.count_limit_format, 0, 9)

        // Each emission updates the counter, the adapter and the submit state, since from 1
        // depends on how many pictures there are.
        viewModel.screenshots.observe(this) { list ->
            binding.tvReportScreenshotsSize.text =
                getString(R.string.count_limit_format, list.size, 9)
            screenshotsAdapter.setPictures(list)
            updateSubmitButton()
        }
    }

    /**
     * Used before any reason is picked and when the evidence area is turned off; it also hides the
     * submit view.
     */
    private fun hideAllEvidenceViews() {
        binding.linearChatReportEvidence.visible(false)
        binding.llReportScreenshot.visible(false)
        binding.rvScreenshots.visible(false)
        binding.tvReportScreenshotsSize.visible(false)
        binding.linearChatReportDescriptions.visible(false)
        binding.etReportDescriptions.visible(false)
        binding.tvReportDesLength.visible(false)
        binding.tvReportSubmit.visible(false)
    }

    companion object {
        /**
         * A loading indicator shows during the block check. On success the result data goes along
         * as the "info" extra; on code 1004 the screen still opens without it; any other failure
         * opens nothing.
         */
        fun start(
            context: BaseActivity<*>, from: Int, targetUserId: String,
            targetId: Long, targetName: String, launcher: ActivityResultLauncher<Intent>
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                context.showLoading()
                val result = BlockDataSource.checkBlocked(targetUserId)
                context.dismissLoading()
                if (result.isSuccess) {
                    val i = Intent(context, ReportActivity::class.java)
                    i.putExtra("from", from)
                    i.putExtra("targetUserId", targetUserId)
                    i.putExtra("targetId", targetId)
                    i.putExtra("name", targetName)
                    i.putExtra("info", result.data as Serializable)
                    launcher.launch(i)
                } else if (result.code == 1004) {
                    val i = Intent(context, ReportActivity::class.java)
                    i.putExtra("from", from)
                    i.putExtra("targetUserId", targetUserId)
                    i.putExtra("targetId", targetId)
                    i.putExtra("name", targetName)
                    launcher.launch(i)
                }
            }
        }

        /**
         * Opens as the chat category (from 4) with no targetId, so initView falls back to 0;
         * startActivity means the caller gets no result back, and a failed check opens nothing.
         */
        fun startReportChat(context: BaseActivity<*>, nickName: String, uid: String) {
            CoroutineScope(Dispatchers.Main).launch {
                context.showLoading()
                val result = BlockDataSource.checkBlocked(uid)
                context.dismissLoading()
                if (result.isSuccess) {
                    val i = Intent(context, ReportActivity::class.java)
                    i.putExtra("from", 4); i.putExtra("targetUserId", uid)
                    i.putExtra("name", nickName)
                    context.startActivity(i)
                }
            }
        }

        /**
         * Opens as a user report (from 1), so two screenshots are needed to submit; no targetId is
         * passed, and only a successful block check opens the screen.
         */
        fun startReportUser(context: BaseActivity<*>, nickName: String, uid: String) {
            CoroutineScope(Dispatchers.Main).launch {
                context.showLoading()
                val result = BlockDataSource.checkBlocked(uid)
                context.dismissLoading()
                if (result.isSuccess) {
                    val i = Intent(context, ReportActivity::class.java)
                    i.putExtra("from", 1); i.putExtra("targetUserId", uid)
                    i.putExtra("name", nickName)
                    context.startActivity(i)
                }
            }
        }
    }
}
