/*
 * Shows a user's posts in a ViewPager2, opened through the companion starter with an id and a
 * nickname as extras. initView falls back to the signed-in user's id when no id is given, and only
 * for that user's own list shows tabs that are linked to the pager in both directions. Also only
 * for the own list, onResume requests the first page of posts and turns any failure into an
 * ApiResult with a negative code for the shared handler.
 */
package com.lorrebex.qb.features.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParseException
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.PageRequest
import com.lorrebex.libs.net.PostPage
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.fitStatusBar
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityMyPostBinding
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class MyPostActivity : BaseActivity<ActivityMyPostBinding>() {
    companion object {
        /**
         * The defaults of 0 and an empty nickname open the caller's own list under the generic
         * title. The keys "id" and "name" must match the ones read in initView and onResume.
         */
        fun startActivity(context: Context, id: Int = 0, nickname: String = "") {
            val intent = Intent(context, MyPostActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", nickname)
            context.startActivity(intent)
        }
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    val viewModel by viewModels<MyPostViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarMyPost.fitStatusBar()

        var mId = intent.getIntExtra("id", 0)
        val nickname = intent.getStringExtra("name") ?: ""
        binding.toolbarMyPost.setLeftBtn { finish() }
        binding.toolbarMyPost.setTitle(
            if (nickname.isNotEmpty()) getResString(R.string.user_posts_title, nickname)
            else getResString(R.string.my_posts)
        )
        // 如果没有传Id 或者 Id等于自己 就是看自己的帖子列表
        if (mId <= 0) {
            mId = LoginUserManager.getUserId2()
        }
        viewModel.loadUser(mId)

        // This is compared after the fallback, so both a missing id and the user's own id give
        // true.
        val isMine = mId == LoginUserManager.getUserId2()

        // 看自己的帖子列表：加 Tabs，列表往下移；否则列表顶到 Toolbar 下
        binding.llMyPostTabs.visibility = if (isMine) View.VISIBLE else View.GONE
        updateListLayout(isMine)

        // 初始化 ViewPager2
        val adapter = PostPagerAdapter(this, isMine)
        binding.vpMyPost.adapter = adapter
        // 不是自己：不预加载（-1）；是自己：预加载相邻页面（1）
        binding.vpMyPost.offscreenPageLimit = if (isMine) 1 else -1

        // Tab clicks move the pager and page changes reselect the tabs, which keeps the two in
        // step. The first selection marks the reply tab because the pager starts at page 0.
        if (isMine) {
            // 点击"回复" 跳第一个页面
            binding.tvCommentTab.setOnClickListener {
                binding.vpMyPost.setCurrentItem(0, true)
            }
            // 点击"帖子" 跳第二个页面
            binding.tvPostTab.setOnClickListener {
                binding.vpMyPost.setCurrentItem(1, true)
            }
            // 页面滑动时更新Tab状态
            binding.vpMyPost.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateTabSelection(position)
                }
            })

            // 初始状态
            updateTabSelection(0)
        }
    }

    /**
     * Exactly one tab is selected: position 0 selects the reply tab and any other position selects
     * the post tab.
     */
    private fun updateTabSelection(position: Int) {
        // position 0: Reply, 1: Posts
        val isReply = position == 0
        binding.tvCommentTab.isSelected = isReply
        binding.tvPostTab.isSelected = !isReply
    }

    /**
     * The pager must sit in a ConstraintLayout, or the cast throws. For the own list it is
     * anchored below the tabs with a 10dp margin; otherwise it is anchored directly below the
     * toolbar.
     */
    fun updateListLayout(isMine: Boolean) {
        val params = binding.vpMyPost.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        // 有 Tabs时：列表顶部约束到 Tabs；无 Tabs时：列表顶部约束到 Toolbar，且margin为0
        params.topToBottom = if (isMine) R.id.ll_my_post_tabs else R.id.toolbar_my_post
        params.topMargin = if (isMine) ScreenUtils.dpToPx(10) else 0
        binding.vpMyPost.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
        // 只在看自己的帖子的时候才发起请求，否则直接返回。
        val mId = intent.getIntExtra("id", 0)
        // This uses the same rule as initView: a positive id other than the signed-in user's skips
        // the request, while 0 or the user's own id continues.
        if (mId > 0 && mId != LoginUserManager.getUserId2()) {
            return
        }
        lifecycleScope.launch {
            // 请求帖子列表第一页，失败时组装错误结果
            val result = try {
                val res = ApiClient.service.getPosts(PageRequest(1, 20))
                // A response that is not successful is rethrown as ApiException, so it goes
                // through the same catch as transport errors.
                if (res.isSuccess) res else throw ApiException(res.code, res.message)
            } catch (e: Exception) {
                val errRes = ApiResult<Any>().apply {
                    exception = e
                }
                // Order matters: SSLHandshakeException and SocketTimeoutException are IOException
                // subclasses, so they must be matched before the IOException branch, which maps to
                // -200.
                when (e) {
                    is ApiException -> {
                        errRes.code = e.code
                        errRes.message = e.msg
                    }

                    is HttpException -> {
                        // Every HTTP error starts at -200, and only status 400 becomes -100; a
                        // 404, for example, keeps -200.
                        errRes.code = -200
                        if (e.code() == 400) errRes.code = -100
                        // The raw error body becomes the message and is parsed as a PostPage. A
                        // parse failure leaves data null instead of ending the coroutine.
                        e.response()?.errorBody()?.string().let { json ->
                            if (json != null) {
                                errRes.message = json
                                try {
                                    errRes.data =
                                        GsonHolder.gson.fromJson(json, PostPage::class.java)
                                } catch (jse: Exception) {
                                    errRes.data = null
                                }
                            }
                        }
                    }

                    is SSLHandshakeException -> errRes.code = -300
                    is SocketTimeoutException -> errRes.code = -200
                    is UnknownHostException -> errRes.code = -200
                    is IOException -> errRes.code = -200
                    is JsonParseException -> errRes.code = -400
                    else -> errRes.code = -500
                }
                errRes
            }
            if (!result.isSuccess) {
                // 请求出错交给统一的结果处理
                AppDispatchers.handleError(result, false)
            }
            // This event is posted after both success and failure.
            EventBus.post(29, 0)
        }
    }

}
