/*
 * Drives the task center end to end against the backend server: a user is added there and signed
 * in, and the Me tab's task item opens MyTaskActivity. Once its adapter holds five rows and the
 * sign-in week holds seven, the list is laid out so that its third row can be bound and its button
 * clicked. The reward screen is awaited until it shows the task's name and has a click listener on
 * its claim button. The claim is then checked on the server as a balance exactly 20 coins above
 * the one read just before it.
 */
package com.lorrebex.qb

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lorrebex.qb.databinding.ItemDailyTaskBinding
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.me.MeFragment
import com.lorrebex.qb.features.my.MyTaskActivity
import com.lorrebex.qb.features.my.MyTaskCompleteActivity
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend

/** Tasks, signed in: the Me tab's task center lists the server's tasks under their headings with the sign-in week; a done task's button opens its reward, and receiving it reaches the balance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskTest {
    @Before
    fun startServer() {
        // Runs before every test, so the server is up before users are added to it or the app
        // signs in.
        BackendServer.start()
    }

    @Test
    fun doneTaskGivesItsReward() {
        // The returned id is kept so the same user's coins can be read from the server before and
        // after the claim.
        val ada = QbHomeBackend.addUser("ada@example.test", JsonObject().apply { addProperty("nickname", "Ada"); addProperty("gender", 1) })
        val home = SignInSteps.signedIn("ada@example.test") as HomeActivity
        // Tab index 4 is the Me tab here; the next line waits for a resumed MeFragment before its
        // binding is touched.
        home.selectTab(4)
        SignInSteps.await("the Me tab") { home.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
        (home.supportFragmentManager.fragments.first { it is MeFragment } as MeFragment).binding!!.itemTask.performClick()
        val tasks = AppStart.start(SignInSteps.awaitStarted(MyTaskActivity::class.java)) as MyTaskActivity
        // two headings and three tasks; the sign-in week above them
        SignInSteps.await("the tasks") { tasks.taskAdapter.itemCount == 5 && tasks.binding.rvDailySignIn.adapter?.itemCount == 7 }
        AppStart.report(tasks, File("target/tasks-qb.png"))
        val list = tasks.binding.rvTaskList
        // A RecyclerView only creates view holders once it is laid out. measure(0, 0) passes
        // UNSPECIFIED specs, and the 1000×2000 layout gives the rows room; without it, position 2
        // has no holder and the !! below throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // position 2: "Complete your profile", done by signing up
        val profileTask = ItemDailyTaskBinding.bind(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals("Complete your profile", profileTask.tvTaskTitle.text.toString())
        profileTask.tvTaskButton.performClick()
        val reward = AppStart.start(SignInSteps.awaitStarted(MyTaskCompleteActivity::class.java)) as MyTaskCompleteActivity
        // the claim button is wired once the screen has checked the task with the server
        SignInSteps.await("the task's name and claim") {
            reward.binding.tvRewardTask.text.toString() == "Complete your profile" && reward.binding.tvReceiveReward.hasOnClickListeners()
        }
        // Read just before the claim, so the check is relative to whatever the user already had: a
        // balance of 50 must read 70 afterwards.
        val coins = QbBackend.user(ada).coins
        reward.binding.tvReceiveReward.performClick()
        // The screen's x20 shows that the claim was answered; only then is the server's balance
        // compared.
        SignInSteps.await("the reward") { reward.binding.tvRewardNum.text.toString() == "x20" }
        assertEquals(coins + 20, QbBackend.user(ada).coins)
    }
}
