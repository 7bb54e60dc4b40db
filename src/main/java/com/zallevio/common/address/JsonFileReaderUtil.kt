/*
 * Reads a whole asset file into a string, copying it through a 1024-byte buffer.
 */
package com.zallevio.common.address

import android.content.Context
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

object JsonFileReaderUtil {

    /**
     * An IOException is only printed, so any bytes read before it are returned; a file that fails
     * to open gives an empty string, while a null fileName throws.
     */
    fun getJson(context: Context, fileName: String?): String {
        //将json数据变成字符串
        val stringBuilder = ByteArrayOutputStream()
        try {
            val assetManager = context.assets
            BufferedInputStream(assetManager.open(fileName!!)).use { bf ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read: Int = bf.read(buffer)
                    if (read == -1) break
                    stringBuilder.write(buffer, 0, read)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                stringBuilder.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Decodes the bytes with the platform default charset.
        return stringBuilder.toString()
    }

}
