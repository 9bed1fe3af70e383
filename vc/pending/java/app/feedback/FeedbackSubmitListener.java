/*
 * Checks the feedback form's email, then compresses and uploads the attached local photos before
 * the feedback is submitted through the view model. On a mismatched email only a toast is shown,
 * and nothing is uploaded or submitted. With a valid email the loading flag is set to true. Each
 * photo that passes the path and uploaded checks is compressed and handed to OssManager with a
 * FeedbackUploadCallback carrying the content, email and type. submit is called here only when no
 * upload was started.
 */
package app.feedback;

import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityFeedbackBinding;
import com.obnotro.vc.func.feedback.FeedbackActivity;
import com.obnotro.vc.func.feedback.FeedbackViewModel;
import com.obnotro.vc.func.feedback.PhotoAdapter;

import app.chat.room.controller.OssManager;
import app.im.message.CommonUtils;
import app.image.ImageCompressor;
import app.image.ToastUtils;

import java.io.File;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityFeedbackBinding binding = activity.binding;
        String email = binding.emailEdit.getText().toString();
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$");
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            FeedbackViewModel viewModel = activity.viewModel;
            String content = activity.binding.contentEdit.getText().toString();
            String contactEmail = activity.binding.emailEdit.getText().toString();
            PhotoAdapter adapter = activity.adapter;
            // drop the "add" placeholder item before collecting photos
            Iterator<String> iterator = adapter.data.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (e.z.c.k_2.a(item, "add")) {
                    // The removal goes through the adapter's own list, so the placeholder is also
                    // gone from adapter.data after this click.
                    iterator.remove();
                }
            }
            Iterable<String> photoList = adapter.data;
            int type = activity.feedbackType;
            CommonUtils.setLiveValue(viewModel.loading, Boolean.TRUE);
            int index = 0;
            for (String path : photoList) {
                // local files not yet uploaded are compressed into the cache dir and uploaded
                if (!e.e0.a.I(path, "http://", false, 2) && !e.e0.a.I(path, "https://", false, 2)) {
                    if (!OssManager.getInstance().isUploaded(path)) {
                        // The target is the cache dir plus an index and the file name, e.g.
                        // "/x/y/p.jpg" becomes cacheDir + "0_p.jpg", so two photos with the same
                        // name get separate targets.
                        String target = viewModel.cacheDir + (index++) + "_" + (String) e.u.i_2.G(e.e0.a.E(path, new String[]{"/"}, false, 0, 6));
                        ImageCompressor.compress(path, target);
                        viewModel.uploadPaths.add(target);
                        // uploadCount counts the uploads started; the check after the loop reads
                        // it to decide whether to submit at once.
                        viewModel.uploadCount++;
                        OssManager.getInstance().upload(target, (int) new File(target).length(), new FeedbackUploadCallback(viewModel, content, contactEmail, type));
                    }
                }
            }
            if (viewModel.uploadCount == 0) {
                viewModel.submit(content, contactEmail, type);
            }
        } else {
            ToastUtils.showToast(ToastUtils.INSTANCE, R.string.g6, 0, 0, 0, 14);
        }
    }
}
