/*
 * Captures a photo for the authentication screen. A `CameraPreviewController` drives the preview
 * in `cameraView`. When paused, an open camera is released and `pendingCapture` is set, so a later
 * resume or permission return reopens the same `cameraId` and `orientationHint`. The preview-size
 * callback scales the preview so it fills the view and centres the crop. The picture callback
 * downsamples the JPEG, rotates it (and mirrors it when the hint is not 12), saves it to
 * `photoPath`, and reveals the preview with the confirm and retake buttons.
 */
package com.obnotro.vc.func.authentication

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import app.core.common.loadImage
import app.image.PermissionUtils
import app.image.StorageManager
import app.image.ToastUtils
import app.im.message.CommonUtils
import app.authentication.listener.AuthCameraCaptureListener
import app.authentication.listener.AuthCameraCloseListener
import app.authentication.listener.AuthCameraConfirmListener
import app.authentication.listener.AuthCameraRetakeListener
import app.authentication.listener.AuthCameraSwitchListener
import app.verify.camera.CameraInfoHolder
import app.verify.camera.CameraPreviewController
import app.verify.camera.PreviewCallbackListener
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityAuthenticationCameraBinding
import java.io.File
import java.io.FileOutputStream

class AuthenticationCameraActivity : BaseActivity() {

	companion object {
		const val DEFAULT_CODE = 0
	}

	lateinit var binding : ActivityAuthenticationCameraBinding
	/**
	 * Null until `initData` creates it; every use is null-guarded.
	 */
	@JvmField var cameraController : CameraPreviewController? = null
	private var torchOn : Boolean = false
	/**
	 * A new file path is set for each capture, and it is reset to empty if saving throws.
	 */
	@JvmField var photoPath : String = ""

	/**
	 * The camera is released and the surface detached before leaving, whichever control finished
	 * the screen.
	 */
	override fun finish() {
		cameraController?.let { cameraController ->
			cameraController.releaseCamera()
			cameraController.surfaceTexture = null
		}
		super.finish()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// 101: back from the permission settings
		if (requestCode == 101) {
			if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
				cameraController?.let { cameraController ->
					if (cameraController.pendingCapture) {
						// The flag is cleared before reopening so that `onResume`, which checks
						// the same flag, does not open the camera a second time.
						cameraController.pendingCapture = false
						cameraController.openCameraSafely(
							activity = this,
							expectedId = cameraController.cameraId,
							expectedHint = cameraController.orientationHint,
						)
					}
				}
			}
		}
	}

	override fun onPause() {
		super.onPause()

		// 1 and 2: camera opened or previewing
		if (cameraController?.previewState == 1
			|| cameraController?.previewState == 2
		) {
			cameraController?.let { cameraController ->
				cameraController.releaseCamera()
				// Marked so that `onResume` reopens the camera once permission is confirmed.
				cameraController.pendingCapture = true
			}
		}

		window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	override fun onResume() {
		super.onResume()
		PermissionUtils.requestPermissions(
			this, CommonUtils.permissionsOf(Manifest.permission.CAMERA)
		) {
			// An empty list of denied permissions means the camera permission is held.
			if (it.isEmpty()) {//授予权限
				cameraController?.let { cameraController ->
					if (cameraController.pendingCapture) {
						cameraController.pendingCapture = false
						cameraController.openCameraSafely(
							activity = this,
							expectedId = cameraController.cameraId,
							expectedHint = cameraController.orientationHint,
						)
					}
				}
			}
		}

		window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	override fun initData() {
		val controller = CameraPreviewController()
		cameraController = controller
		controller.previewCallback = object : PreviewCallbackListener {
			// 初始化TextureView大小
			override fun onPreviewSizeChosen(previewWidth: Int, previewHeight: Int, orientation: Int) {
				var scaleX = 1.0f
				var scaleY = 1.0f
				// A quarter-turn orientation swaps the preview's width and height against the
				// view. Example: a 1080×2160 view and a 1920×1080 preview at 90 give scaleX = 1080
				// / (1080·1920/2160) = 1.125.
				if (Math.abs(orientation % 180) == 90) {
					scaleX =
						previewHeight / (binding.cameraView.viewWidth * previewWidth / binding.cameraView.viewHeight)
					// If widening would shrink, the view is stretched vertically instead and the
					// width stays at 1, so the view is always filled.
					if (scaleX < 1.0f) {
						scaleY =
							previewWidth / (binding.cameraView.viewHeight * previewHeight / binding.cameraView.viewWidth)
						scaleX = 1.0f
					}
				} else {
					scaleX =
						previewWidth / (binding.cameraView.viewWidth * previewHeight / binding.cameraView.viewHeight)
					if (scaleX < 1.0f) {
						scaleY =
							previewHeight / (binding.cameraView.viewHeight * previewWidth / binding.cameraView.viewWidth)
						scaleX = 1.0f
					}
				}
				val matrix = Matrix()
				matrix.setScale(scaleX, scaleY)
				// Shifts by half the overflow to centre the crop; with scaleX 1.125 on a 1080-wide
				// view, x moves by −67.5.
				if (scaleX > 1.0f) {
					matrix.postTranslate((-(scaleX * binding.cameraView.viewWidth - binding.cameraView.viewWidth) / 2), 0f)
				} else {
					matrix.postTranslate(0f, (-(scaleY * binding.cameraView.viewHeight - binding.cameraView.viewHeight) / 2))
				}
				binding.cameraView.setTransform(matrix)
			}

			override fun onPictureData(data: ByteArray?) {
				photoPath = (StorageManager.getPhotoDir() + File.separator + System.currentTimeMillis() + ".jpg")
				try {
					val fos = FileOutputStream(photoPath)
					val m = Matrix()
					// Falls back to 90 degrees when there is no controller or rotation.
					val rotation = cameraController?.displayRotation?.toFloat() ?: 90.0f
					// `initData` passes 12 for the back camera and 11 for the front. Any hint
					// other than 12 gets an extra 180° and a horizontal flip.
					if (cameraController?.orientationHint == 12) {
						m.setRotate(rotation)
					} else {//镜像翻转
						m.setRotate(rotation + 180)
						m.postScale(-1f, 1f)
					}
					val options = BitmapFactory.Options()
					// The bounds-only decode reads the dimensions without allocating pixels.
					options.inJustDecodeBounds = true
					BitmapFactory.decodeByteArray(data, 0, data?.size ?: 0, options)
					options.inJustDecodeBounds = false

					val width = options.outWidth
					val height = options.outHeight
					var shortSide = width
					if (shortSide > height) {
						shortSide = height
					}
					XLog.debug("about_camera", "w=" + options.outWidth + ",h=" + options.outHeight)
					// Short side 3000 gives a factor of 2, and anything under 2000 gives 1 (no
					// downsampling).
					options.inSampleSize = shortSide / 2000 + 1
					XLog.debug("about_camera", "缩放比：" + (shortSide / 2000 + 1))
					val bitmap = BitmapFactory.decodeByteArray(data, 0, data?.size ?: 0, options)
					// Applies the rotation or mirror matrix to the whole decoded bitmap.
					val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, false)
					newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
					fos.flush()
					fos.close()
				} catch (e: Exception) {
					// Any failure clears the path; the preview and buttons below are still shown
					// with whatever path remains.
					photoPath = ""
				}
				binding.ivPreview.loadImage(photoPath)
				binding.ivPreview.visibility = View.VISIBLE
				binding.confirmButton.visibility = View.VISIBLE
				binding.retakeButton.visibility = View.VISIBLE
			}

		}
		// The view gets the controller before any camera is opened.
		binding.cameraView.camera = controller
		// The front camera is preferred and the back one is the fallback; with neither, the screen
		// shows a toast and closes.
		if (CameraInfoHolder.getInstance().hasFrontCamera) {
			cameraController?.openCameraSafely(
				activity = this,
				expectedId = CameraInfoHolder.getInstance().frontCameraId,
				expectedHint = 11,
			)
		} else if (CameraInfoHolder.getInstance().hasBackCamera) {
			cameraController?.openCameraSafely(
				activity = this,
				expectedId = CameraInfoHolder.getInstance().backCameraId,
				expectedHint = 12,
			)
		} else {
			ToastUtils.showToastRes(R.string.fs)
			finish()
		}
	}

	override fun initView() {
		// The left action-bar button toggles the torch on the first id in the system camera list,
		// only on API 23+, and only once a controller exists. Its selected state follows
		// `torchOn`.
		binding.customActionBar.setLeftClickListener {
			torchOn = !torchOn
			binding.customActionBar.binding.ivLeft.isSelected = torchOn
			if (torchOn) {
				if (null != cameraController) {
					val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
					try {
						val cameraId = cameraManager.cameraIdList[0]
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							cameraManager.setTorchMode(cameraId, true)
						}
					} catch (e: CameraAccessException) {
						e.printStackTrace()
					}
				}
			} else {
				if (null != cameraController) {
					val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
					try {
						val cameraId = cameraManager.cameraIdList[0]
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							cameraManager.setTorchMode(cameraId, false)
						}
					} catch (e: CameraAccessException) {
						e.printStackTrace()
					}
				}
			}
		}

		// Each listener receives this activity to reach `cameraController` and `photoPath`.
		binding.switchButton.setOnClickListener(AuthCameraSwitchListener(this))
		binding.captureButton.setOnClickListener(AuthCameraCaptureListener(this))
		binding.closeButton.setOnClickListener(AuthCameraCloseListener(this))
		binding.confirmButton.setOnClickListener(AuthCameraConfirmListener(this))
		binding.retakeButton.setOnClickListener(AuthCameraRetakeListener(this))
	}

	override fun createContentView(): View {
		binding = ActivityAuthenticationCameraBinding.inflate(LayoutInflater.from(this))
		return binding.root
	}

}
