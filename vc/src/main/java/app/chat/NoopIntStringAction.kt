package app.chat

/**
 * 空的 (Int, String) -> Unit 回调。
 */
object NoopIntStringAction : Function2<Int, String, Unit> {
    /**
     * Both values are discarded; this serves as a placeholder callback.
     */
    override fun invoke(p1: Int, p2: String) {
        // 空实现：忽略两个参数
    }
}
