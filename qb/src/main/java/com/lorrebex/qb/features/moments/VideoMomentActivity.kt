package com.lorrebex.qb.features.moments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.net.Moment
import com.lorrebex.qb.manager.AvatarUrls

/** A video moment, in its plain form: the video plays full screen; back returns the moment. */
class VideoMomentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val moment = intent.getSerializableExtra(MomentDetailLauncher.Key.MOMENT) as? Moment
        val video = VideoView(this)
        setContentView(video)
        video.setVideoURI(Uri.parse(AvatarUrls.fullUrl(moment?.videoUrl) ?: ""))
        video.start()
        setResult(RESULT_OK, Intent().putExtra(MomentDetailLauncher.Key.MOMENT, moment))
    }

    companion object {
        fun start(context: BaseActivity<*>, from: Int, launcher: ActivityResultLauncher<Intent>?, moment: Moment) {
            val intent = Intent(context, VideoMomentActivity::class.java)
                .putExtra(MomentDetailLauncher.Key.FROM, from).putExtra(MomentDetailLauncher.Key.MOMENT, moment)
            launcher?.launch(intent) ?: context.startActivity(intent)
        }
    }
}
