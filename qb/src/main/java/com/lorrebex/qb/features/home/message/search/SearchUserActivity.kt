/*
 * Looks up one user by the typed query and shows either a result card or an empty state. initView
 * wires the back, clear and cancel buttons, a watcher that shows the clear icon only while there
 * is text, and a key listener that starts a search. search runs in lifecycleScope: it shows
 * loading, calls the search API, turns any failure into an ApiResult with a numeric code, and
 * passes failures to the shared error handler. It then fills or hides the result views and
 * dismisses loading. Tapping the result card opens that user's profile.
 */
package com.lorrebex.qb.features.home.message.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParseException
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.SearchRequest
import com.lorrebex.libs.net.SearchedUser
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.qb.databinding.ActivitySearchUserBinding
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.TextStyles
import com.lorrebex.qb.util.PendantHelper
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * 搜索用户
 */
class SearchUserActivity : BaseActivity<ActivitySearchUserBinding>() {

    override fun provideViewModel(): BaseViewModel? = null

    override fun initView(blundle: Bundle?) {
        binding.apply {
            ViewUtils.adjustForStatusBar(toolbar)
            toolbar.setLeftBtn { onBackClick(it) }
            ivSearchClean.setOnClickListener { onClearClick(it) }
            tvSearchCancel.setOnClickListener{ onCancelClick(it) }
            etSearch.addTextChangedListener(SearchTextWatcher(binding))
            // Only ACTION_DOWN starts a search, so one key press sends one request, and an empty
            // query is sent as well. Returning false leaves the key event unconsumed, so the
            // EditText still handles it.
            etSearch.setOnKeyListener { _, keyCode, event ->
                if (
                    (keyCode == KeyEvent.KEYCODE_SEARCH
                    || keyCode == KeyEvent.KEYCODE_ENTER)
                    && event != null
                    && event.action == KeyEvent.ACTION_DOWN
                ) {
                    search(etSearch.text.toString())
                }
                false
            }
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onClearClick(view: View?) {
        binding.etSearch.setText("")
    }

    private fun onCancelClick(view: View?) {
        finish()
    }

    class SearchTextWatcher(private val binding: ActivitySearchUserBinding) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        /**
         * The clear icon shows only while the text is non-empty; a null Editable leaves its
         * visibility unchanged.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                binding.ivSearchClean.visibility =
                    if (it.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    fun search(s: String) {
        AnalyticsManager.instance.trackSearch(LoginUserManager.instance.currentUserId())
        lifecycleScope.launch {
            showLoading()
            val result = try {
                val response = ApiClient.service.api().searchUser(SearchRequest(s))
                // A response that is not successful is rethrown as ApiException, so every failure
                // passes through the single catch below.
                if (!response.isSuccess()) {
                    throw ApiException(response.code(), response.msg())
                }
                response
            } catch (e: Exception) {
                val failureResult = ApiResult<SearchedUser>()
                failureResult.setThrowable(e)
                // Failure codes are set as follows: ApiException keeps the server's code and
                // message, HTTP 400 becomes -100 and other HTTP errors -200, SSL handshake becomes
                // -300, I/O errors -200, JSON parsing -400 and anything else -500.
                // SSLHandshakeException is an IOException, so its branch must stay above the
                // IOException branch or it would get -200.
                when (e) {
                    is ApiException -> {
                        failureResult.setCode(e.code())
                        failureResult.setMsg(e.msg)
                    }

                    is HttpException -> {
                        failureResult.setCode(if (e.code() == 400) -100 else -200)
                        // The HTTP error body becomes the message and is also parsed as a
                        // SearchedUser when possible; if parsing fails, data is null.
                        val errorBody = e.response()?.errorBody()?.string()
                        if (errorBody != null) {
                            failureResult.setMsg(errorBody)
                            try {
                                failureResult.setData(
                                    GsonHolder.instance.fromJson(
                                        errorBody,
                                        SearchedUser::class.java
                                    )
                                )
                            } catch (_: Exception) {
                                failureResult.setData(null)
                            }
                        }
                    }

                    is SSLHandshakeException -> failureResult.setCode(-300)
                    is SocketTimeoutException, is UnknownHostException, is IOException ->
                        failureResult.setCode(-200)

                    is JsonParseException -> failureResult.setCode(-400)
                    else -> failureResult.setCode(-500)
                }
                failureResult
            }
            // Only failures go to the shared error handler; the views below still switch to the
            // empty state for them.
            if (!result.isSuccess()) AppDispatchers.handleError(result, false)
            // A successful response with null data falls through to the empty state, the same as a
            // failure.
            if (result.isSuccess() && result.data() != null) {
                val user = result.data()!!
                // "1" is tracked when a user is found and "2" when the result is empty or the
                // search fails.
                AnalyticsManager.instance.trackSearchResult(LoginUserManager.instance.currentUserId(), "1")
                binding.apply {
                    apply {
                        noResult.root.visibility = View.GONE
                        searchLayout.root.visibility = View.VISIBLE
                        ImageLoader.instance.load(searchLayout.ivAvatar, AvatarUrls.resolve(user.avatar))
                        searchLayout.ivAvatar.setPendant(PendantHelper.instance.pendantFor(user.pendant))
                        searchLayout.tvName.text = user.nickname
                        TextStyles.setNameStyle(searchLayout.tvName, user.vipLevel, user.nameColor)
                        TextStyles.setAge(searchLayout.tvAge, user.age)
                        // Age is hidden when it is zero or less.
                        searchLayout.tvAge.visibility = if (user.age > 0) View.VISIBLE else View.GONE
                        TextStyles.setLevel(searchLayout.ivLevel, user.level)
                        searchLayout.ivVerify.visibility =
                            if (user.verifyStatus == 1) View.VISIBLE else View.GONE
                        searchLayout.ivVip.visibility =
                            if (CoinFormatter.isVip(user.vipLevel)) View.VISIBLE else View.GONE
                        // The click listener captures this result, so a later search replaces the
                        // listener together with the card's contents.
                        searchLayout.root.setOnClickListener { openProfile(this@SearchUserActivity, user, it) }
                    }
                }
            } else {
                AnalyticsManager.instance.trackSearchResult(LoginUserManager.instance.currentUserId(), "2")
                binding.apply {
                    noResult.root.visibility = View.VISIBLE
                    searchLayout.root.visibility = View.GONE
                }
            }
            dismissLoading()
        }
    }

    private fun openProfile(activity: SearchUserActivity, u: SearchedUser, view: View) {
        // Only the found user's id is passed to the profile screen.
        UserProfileActivity.Launcher.start(
            activity,
            23,
            userId = u.userId
        )
    }
}
