/*
 * Suspends until the view model's api returns getMyGiftWalls for argument 1.
 */
package app.userprofile.listeners

import com.obnotro.vc.func.userprofile.UserProfileViewModel

suspend fun userProfileLoadData(viewModel: UserProfileViewModel) = viewModel.api.getMyGiftWalls(1)
