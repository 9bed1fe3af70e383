/*
 * Shows a paged list of user profiles: the user's follows or fans, chosen by a boolean argument
 * read in onCreate. Scrolling to the end asks FollowViewModel for the next page. The ViewModel's
 * loading and list LiveData are observed with this fragment as owner. A FollowUpdateObserver is
 * attached without an owner to one of two FollowManager LiveData in loadData. onDestroyView
 * detaches it and clears that value, and for the fans list it also deletes the stored new-fan
 * records.
 */
package com.obnotro.vc.func.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.message.follow.FollowListObserver
import app.message.follow.FollowLoadingObserver
import app.message.follow.FollowManager
import app.message.follow.FollowUpdateObserver
import app.im.message.launchWithCallbacks
import app.im.message.safeSetValue
import com.obnotro.common.base.BaseFragment
import com.obnotro.vc.databinding.FragmentSubMessageBinding
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.func.userprofile.UserProfileActivity
import com.obnotro.vc.widget.SlipMoreRecyclerView

class FollowFragment : BaseFragment(false) {

    companion object {
        /**
         * Puts isFollow into the arguments so it survives recreation; the return inside apply
         * hands back the fragment itself.
         */
        fun newInstance(isFollow:Boolean): FollowFragment {
            FollowFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_FOLLOW",isFollow)
                }
                return this
            }
        }
    }


    lateinit var binding: FragmentSubMessageBinding
    lateinit var viewModel: FollowViewModel
    /**
     * Set from the arguments in onCreate, and stays false when there are no arguments or no key.
     */
    private var isFollow=false
    val adapter=FollowAdapter()
    /**
     * A single field instance is needed so the exact same object can be passed to removeObserver
     * in onDestroyView.
     */
    private val followObserver=FollowUpdateObserver(this)
    override fun createView(): View {
        binding= FragmentSubMessageBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun initView(view: View) {
        adapter.itemClickListener={
            // page code handed to the profile screen
            val from=if(isFollow) 7 else 16
            UserProfileActivity.start(requireContext(),from,it)
        }
        binding.messageList.adapter=adapter
        binding.messageList.setLoadMore(true)
        binding.messageList.layoutManager=LinearLayoutManager(requireActivity())
        binding.messageList.setLoadListen(object : SlipMoreRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                // Reads viewModel, so initEvents must have set it before the first load-more event
                // arrives.
                viewModel.getFollowList(isFollow)
            }
        })
    }

    override fun initEvents() {
        // Scoped to this fragment, so the loaded pages and the cursor last as long as the
        // fragment, not just its view.
        viewModel= ViewModelProvider(this).get(FollowViewModel::class.java)
        viewModel.loading.observe(this,FollowLoadingObserver(this))
        viewModel.loadFollowList.observe(this,FollowListObserver(this))
    }

    override fun loadData() {
        viewModel.getFollowList(isFollow)
        if(isFollow){
            // observeForever has no lifecycle owner, so this registration stays active until the
            // matching removeObserver in onDestroyView.
            FollowManager.getInstance().fansChangeLiveData.observeForever(followObserver)
        }else{
            FollowManager.getInstance().newFansLiveData.observeForever(followObserver)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFollow=arguments?.getBoolean("IS_FOLLOW")?:false
    }

    override fun onDestroyView() {
        if(isFollow){
            FollowManager.getInstance().fansChangeLiveData.removeObserver(followObserver)
            // Clearing the shared value after detaching means a later observer receives null
            // instead of the previous update.
            FollowManager.getInstance().fansChangeLiveData.safeSetValue(null)
        }else{
            FollowManager.getInstance().newFansLiveData.removeObserver(followObserver)
            FollowManager.getInstance().newFansLiveData.safeSetValue(null)
            // Deletes every profile the DAO returns as a new fan, so the next fetch flags none of
            // them as new; the empty lambda ignores the second callback, and viewModel must
            // already be set here.
            viewModel.launchWithCallbacks({ UserDatabase.userProfileDao().let { it.deleteAll(it.getNewFans()) } },{})
        }
        super.onDestroyView()
    }
}
