package app.gift

/**
 * 结果码转换器
 */
class ResultCodeMapper(
    private val callback: (Int) -> Unit
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        // Maps server codes to callback codes, so 3020 gives 3, 3021 gives 4, and any other code
        // gives -1.
        when (code) {
            3020 -> callback(3)
            3021 -> callback(4)
            else -> callback(-1)
        }
    }
}
