/*
 * Lets the user pick one photo or video from device storage and returns it to the caller as the
 * "album" result extra. initData loads media on the IO dispatcher through loadAlbumsInfo, then
 * fills the grid and the folder list on the main thread. The albums list, the directoryAlbums map
 * and the directories list are written by loadAlbumsInfo and then read by the UI callbacks set up
 * in initView. The companion object requests the storage permissions that fit the API level before
 * this screen is used.
 */
package com.obnotro.vc.func.album

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.im.message.CommonUtils
import app.image.PermissionUtils
import app.image.ResourceUtils
import app.image.WindowUtils
import app.image.setClickListener
import app.album.ActivityAlbumCallback
import app.album.AlbumCloseListener
import app.album.AlbumDirectory
import app.album.AlbumFolderToggleListener
import app.album.AlbumPhoto
import app.album.AlbumVideo
import app.album.FragmentAlbumCallback
import app.album.MediaItem
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.databinding.ActivitySelectPhotoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectAlbumActivity : BaseActivity() {

    lateinit var binding: ActivitySelectPhotoBinding
    private val albumAdapter = AlbumAdapter()
    private val directoryAdapter = DirectoryAdapter()

    private var albumType = 0
    private val albums = ArrayList<MediaItem>()
    private var directoryAlbums: Map<String, List<MediaItem>>? = null
    @JvmField val directories = ArrayList<AlbumDirectory>()

    override fun initData() {
        // type: 1 图片, 2 视频, 3 图片和视频
        albumType = intent.getIntExtra("type", 2)
        // Execution continues after this call; any other value reaches the else branch of
        // loadAlbumsInfo and queries both photos and videos.
        if (albumType != 1 && albumType != 2 && albumType != 3) CommonUtils.handleException("type不正确:$albumType")
        lifecycleScope.launch(Dispatchers.Main) {
            loadAlbumsInfo()
            if (albums.isNotEmpty()) {
                // Grid of 3 columns for the media thumbnails; the empty branch uses a linear
                // manager instead so the single empty view can fill the list.
                binding.photoList.layoutManager = GridLayoutManager(this@SelectAlbumActivity, 3)
                binding.photoList.addItemDecoration(GridItemDecoration(this@SelectAlbumActivity))
                albumAdapter.setData(albums)
            } else {
                val emptyView = TextView(this@SelectAlbumActivity)
                emptyView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                emptyView.text = when (albumType) {
                    1 -> ResourceUtils.getString(R.string.s6)
                    2 -> ResourceUtils.getString(R.string.s8)
                    else -> ResourceUtils.getString(R.string.s8)
                }
                emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                emptyView.setTextColor(ResourceUtils.getColor(R.color.bh))
                emptyView.typeface = ResourcesCompat.getFont(BaseApplication.getApplication(), R.font.mulish_regular)
                emptyView.gravity = Gravity.CENTER
                binding.photoList.layoutManager = LinearLayoutManager(this@SelectAlbumActivity)
                albumAdapter.emptyView = emptyView
                // setData is not called in this branch, so the adapter must be told to redraw to
                // show the empty view.
                albumAdapter.notifyDataSetChanged()
            }

            if (directories.isNotEmpty()) {
                // directories[0] is always the aggregate entry added first in loadAlbumsInfo, so
                // the header starts on the all-media label.
                binding.confirmText.text = directories[0].name
                directoryAdapter.setData(directories)
            }
        }
    }

    override fun initView() {
        binding.albumContainer.setPadding(0, WindowUtils.getStatusBarHeight(), 0, 0)

        binding.photoList.adapter = albumAdapter
        // The picked item is cast by albumType, returned with RESULT_OK under the "album" key, and
        // the screen closes.
        albumAdapter.onPhotoSelected = {
            val intent = Intent()
            when (albumType) {
                1 -> intent.putExtra("album", it as AlbumPhoto)
                2 -> intent.putExtra("album", it as AlbumVideo)
                else -> intent.putExtra("album", it as Parcelable)
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.albumList.adapter = directoryAdapter
        binding.albumList.layoutManager = LinearLayoutManager(this)
        binding.albumList.setHasFixedSize(true)
        // Compares the chosen folder name with the header text so that picking the folder already
        // shown does not reload the grid. A null directoryAlbums means nothing was loaded, so the
        // grid is left unchanged.
        directoryAdapter.onSelectionChanged = {
            val directory = directoryAdapter.selectedDirectory
            if (!TextUtils.equals(directory, binding.confirmText.text)) {
                directoryAlbums?.let {
                    binding.confirmText.text = directory
                    // The aggregate entry's label is not a key of the map, so choosing it falls
                    // back to the full albums list.
                    albumAdapter.setData(it[directory] ?: albums)
                }
            }

            binding.previewContainer.visibility = View.GONE
            binding.backButton.animate().rotation(0f)
                .setDuration(150)
                .start()
        }
        binding.closeButton.setOnClickListener(AlbumCloseListener(this))
        binding.llDirectory.setClickListener(AlbumFolderToggleListener(this))
    }

    /**
     * Runs the media queries off the main thread and fills albums, directoryAlbums and
     * directories. When nothing is found it returns early, leaving all three empty and
     * directoryAlbums null.
     */
    private suspend fun loadAlbumsInfo() = withContext(Dispatchers.IO) {
        val items = when (albumType) {
            1 -> AlbumPhoto.queryPhotos()
            2 -> AlbumVideo.queryVideos()
            else -> {
                // The result lists all photos first, then all videos, rather than mixing them.
                AlbumPhoto.queryPhotos() + AlbumVideo.queryVideos()
            }
        }
        if (items.isEmpty()) {
            return@withContext
        }
        albums += items

        val map = mutableMapOf<String, MutableList<MediaItem>>()
        // Groups items by parentDir in first-seen order. For example, 3 items in DCIM and 2 in
        // Download give {DCIM: 3 items, Download: 2 items}.
        albums.forEach { item ->
            item.parentDir.let { parentDir ->
                map.getOrPut(parentDir) { mutableListOf() }.add(item)
            }
        }
        directoryAlbums = map
        // The aggregate entry uses the first item's uri as its cover and the total item count.
        // With the 5 items above, it gets a count of 5.
        val ai = AlbumDirectory(
            albums[0].uri,
            ResourceUtils.getString(R.string.ap),
            albums.size
        )
        directories.add(ai)

        val entries = map.entries
        // Appends one entry per folder after the aggregate. With the example above, directories
        // becomes [all (5), DCIM (3), Download (2)].
        entries.forEach { (name, albums) ->
            if (albums.isNotEmpty()) {
                val directory = AlbumDirectory(albums[0].uri, name, albums.size)
                directories.add(directory)
            }
        }
    }

    override fun isImmersive(): Boolean = false

    override fun createContentView(): View {
        binding = ActivitySelectPhotoBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        const val ZERO_VALUE = 0

        @JvmStatic
        fun requestStoragePermissionForFragment(
            fragment: Fragment,
            storageType: Int,
            requestCode: Int
        ) {
            // Below API 33 a single READ_EXTERNAL_STORAGE permission is requested; from API 33 on,
            // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are requested together.
            val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ).asList()

            // The storage type and request code are passed to the callback along with the
            // fragment, which is used to get the host activity for the request.
            PermissionUtils.requestPermissions(fragment.requireActivity(), permissions,
                callback = FragmentAlbumCallback(
                    fragment,
                    storageType,
                    requestCode
                )
            )
        }

        @JvmStatic
        fun requestStoragePermissionForActivity(
            activity: FragmentActivity,
            storageType: Int,
            requestCode: Int
        ) {
            // Uses the same API-level split as the fragment variant.
            val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ).asList()

            PermissionUtils.requestPermissions(activity, permissions,
                callback = ActivityAlbumCallback(
                    activity,
                    storageType,
                    requestCode
                )
            )
        }
    }
}
