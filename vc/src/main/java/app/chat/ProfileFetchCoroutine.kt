/*
 * Suspends on the view model's chat API to fetch one user's profile.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatViewModel

internal suspend fun fetchTargetProfile(viewModel: ChatViewModel, userId: Long) =
    viewModel.chatApi.getTargetProfile(userId)
