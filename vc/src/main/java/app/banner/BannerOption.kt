/*
 * Groups the display flags: indicator, closeable and scroll handling.
 */
package app.banner

data class BannerOption(
    // 是否带指示器 / Whether to show an indicator
    val withIndicator: Boolean,
    // 是否可以关闭 / Can it be closed?
    val isCloseable : Boolean,
    // 是否处理滑动 / Whether to handle scrolling
    val handleScroll : Boolean
)
