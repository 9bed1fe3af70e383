/*
 * Routes an in-app link to a screen: a fixed seven-character prefix is cut off, the rest is split
 * at "?" into an action and a parameter string, and the action opens an activity, shows a toast,
 * or does nothing if unknown. Some branches read the shared UserInfoMgr profile to choose a
 * target. Any exception from parsing or launching is caught and dropped.
 */
package app.banner

import android.content.Context
import android.content.Intent
import app.image.ToastUtils
import app.subs.SubsMgr
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.pay.BuyActivity
import com.obnotro.subs.privilege.SubsPrivilegeActivity
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity
import com.obnotro.vc.func.invite.InviteActivity
import com.obnotro.vc.func.main.MainActivity
import com.obnotro.vc.func.match.MatchingActivity
import com.obnotro.vc.func.userprofile.UserProfileActivity
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity
import com.obnotro.vc.func.web.WebActivity

fun handleDeepLink(context: Context, link: String, fromMe: Boolean) {
    try {
        // A link shorter than seven characters makes substring throw, and the catch turns that
        // into a no-op.
        var path =
            link.trim()
        // 去掉固定长度（7 个字符）的链接前缀
        path = path.substring(
            7,
            path.length
        )

        val hasParams =
            path.contains("?")
        var action = path
        var params = ""
        if (hasParams) {
            // Only the first two pieces are used, so profile?uid=42 gives action profile and
            // params uid=42, and text after a second "?" never reaches params.
            val splitParams =
                path.split("?")
            action = splitParams[0]
            params = splitParams[1]
        }


        when (action) {
            "me_verify" -> {
                // A missing profile yields null and opens the intro screen; only states 1 and 2
                // show a toast instead.
                val verifyState = UserInfoMgr.getInstance().userProfile.value?.verifyState
                if (verifyState == 1) {
                    ToastUtils.showToastRes(R.string.zr)
                } else if (verifyState == 2) {
                    ToastUtils.showToastRes(R.string.a02)
                } else {
                    context.let {
                        AuthenticationIntroActivity.start(
                            it,
                            if (fromMe) "4" else "6"
                        )
                    }
                }
            }

            "profile" -> {
                // Params must be exactly one key=value pair whose value parses as a Long, so
                // uid=42 opens profile 42 while uid=abc or a=b=c is ignored; the key is never
                // checked.
                if (!params.contains("=")) return
                val array = params.split("=")
                if (array.size != 2) return
                if (array[1].toLongOrNull() == null) return

                UserProfileActivity.start(
                    context,
                    12,
                    userId = array[1].toLongOrNull()
                )
            }

            "web" -> {
                // 在完整链接（含参数）中查找 "="
                val index = path.indexOf("=")
                // The search covers the whole path, so the URL is everything after the first "=":
                // web?u=p?a=b yields p?a=b with its own query intact.
                if (index != -1) {
                    if (index < path.length) {
                        val url =
                            path.substring(
                                index + 1,
                                path.length
                            )
                        WebActivity.start(
                            context,
                            url,
                            null
                        )
                    }
                }
            }

            "main" -> {
                if (params.contains("=")) {
                    val array = params.split("=")
                    // The value matching opens the matching screen, and any other value is passed
                    // to MainActivity as the action extra.
                    if (array.size == 2) {
                        if (array[1] == "matching") {
                            MatchingActivity.start(context, 7)
                        } else {
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("action", array[1])
                            context.startActivity(intent)
                        }
                    }
                }
            }

            "subscription" -> {
                if (UserInfoMgr.getInstance().userProfile.value?.isVip ?: false) {
                    SubsPrivilegeActivity.launch(context)
                } else {  // vip列表
                    SubsMgr.getInstance().openSubs(context, 7)
                }
            }

            "gem_store" -> {
                BuyActivity.start(
                    context,
                    "11",
                    "-1"
                )
            }

            "invite" -> {
                context.startActivity(
                    Intent(
                        context,
                        InviteActivity::class.java
                    )
                )
            }

            "me_edit" -> {
                EditProfileActivity.start(
                    context
                )
                return
            }
        }
    } catch (e: Exception) {
        // 无法解析的链接直接忽略
    }
}
