package app.photo

import java.io.File

/** What a screen hears from AddPhotoManager: the picked or taken photo, ready to send, or why there is none. */
interface PhotoSelectListener {
    fun onFileSelected(file: File?, requestCode: Int?)

    fun onError(messageRes: Int)
}
