/*
 * Runs a captcha widget inside a screen's SearchBarBinding: it fetches a captcha through
 * CaptchaViewModel, shows its SVG image, plays its audio on demand and submits the typed answer
 * for checking. initialize makes the search button a refresh control and starts
 * retrieveCaptchaData. On success that method decrypts the capid, stores it in captchaImg, hands
 * it to callback, renders the image and requests the WAV. The WAV response points the clear button
 * at playBase64Audio, which writes the decoded audio to a file and plays it with the shared
 * player. validateCaptcha re-encrypts the stored capid and the typed text and reports the outcome
 * as CaptchaData. Each request builds its own SessionCipher, and every LiveData observer is tied
 * to viewLifeCycleOwner.
 */
package com.calrevo.ffts.ui.recaptcha

import com.google.android.exoplayer2.upstream.DefaultDataSource

import callback.DataCallback

import app.binding.SearchBarBinding
import app.log.Logger
import app.photo.ImageFiles
import app.ui.dialog.ErrorDialogHelper

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View

import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner

import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.BeforeLoginBaseRequest
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaImg
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaWavReq
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaWavResp
import com.calrevo.ffts.model.remote.vtt.recaptcha.RecaptchaValidateReq
import com.calrevo.ffts.model.remote.vtt.recaptcha.RecaptchaValidateResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.utils.encryption.SvgBitmapDecoder
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer

import com.veldevex.core.activity.BaseActivity

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.request.target.Target

import ui.ClickTracker

import java.io.File
import java.io.FileOutputStream

/**
 * act supplies the Context, the loading overlay and the error dialogs, and binding supplies every
 * view this class changes.
 */
class RecaptchaManager constructor(
    private val act: BaseActivity,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val viewModel: CaptchaViewModel,
    private val binding: SearchBarBinding
) {

    /**
     * Only one player exists at a time; playBase64Audio and stopPlayer release it before replacing
     * it or setting it to null.
     */
    private var player: ExoPlayer? = null
    /**
     * Null until the first successful fetch; while it is null, validateCaptcha encrypts "" as the
     * capid.
     */
    var captchaImg: GetCaptchaImg? = null

    /**
     * Receives the decrypted capid, or "", on each successful captcha fetch, including fetches
     * started by refresh or by a failed validation.
     */
    var callback: ((String) -> Unit)? = null

    /**
     * getUriForFile throws if the file lies outside the paths configured for this authority, so
     * the audio file has to stay in the ImageFiles directory.
     */
    private fun buildMediaSource(file: File): MediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(act)
        val mediaItem = MediaItem.fromUri(FileProvider.getUriForFile(
            act,
            "com.calrevo.ffts.fileprovider",
            file
        ))
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * The key exchange payload and the encrypted capid come from the same cipher instance, so they
     * are sent together in one request.
     */
    private fun requestCaptchaWav(capid:String) {
        val cipher = SessionCipher()
        val keyExchangeValue: String = cipher.buildKeyExchangePayload()
        val encryptedCapid: String = cipher.encryptSafe(capid)
        val request = GetCaptchaWavReq(
            keyExchangeValue,
            encryptedCapid,
            "WMM01"
        )

        val capwavResult = viewModel!!.getCaptchaWav(request)
        capwavResult.observe(viewLifeCycleOwner, { result: Resource<GetCaptchaWavResp?> ->
            when (result.status) {
                Resource.Status.LOADING -> {
                }

                // The audio is not decoded here. It is only bound to the clear button, so decoding
                // and playback wait until the user taps.
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // A missing payload still installs a click listener, with an empty string as
                    // its data.
                    val capwav: String = result.data?.capwav ?: ""
                    setPlayClickListener(capwav)
                }
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showErrorDialog(act, result.message)
                }
            }
        })
    }

    private fun playBase64Audio(audioData: String?) {

        Logger.root.info("audio base64 before: $audioData")
        // Drops everything up to and including the first comma, so a data-URI prefix is removed.
        // If there is no comma, indexOf returns -1, the start index becomes 0 and the whole string
        // is kept.
        val base64 = audioData?.substring(audioData.indexOf(",") + 1)

        Logger.root.info("audio base64 after: $base64 ")


        // One fixed file name is reused, so each play deletes and recreates the file rather than
        // appending to old audio.
        val file = File(ImageFiles.getImageDir(act), "base64.wav")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        Logger.root.info("audio size before: ${file.length()} ")
        Logger.root.info("audio path: ${file.absolutePath} ")

        try {
            val fos = FileOutputStream(file)
            // Bad Base64 input throws and is caught here. The file then stays empty, so an
            // error is shown and no player is built.
            val decodeBytes = Base64.decode(base64, Base64.DEFAULT)


            fos.write(decodeBytes)
            Logger.root.info("audio after: ${file.length()} ")

            Logger.root.info("audio decode: ${decodeBytes.contentToString()} ")

            fos.close()

        } catch (e: Exception) {
            e.printStackTrace()
            ErrorDialogHelper.showErrorDialog(act, null)
            return
        }




        // An earlier player is stopped and released before its reference is overwritten, since
        // nothing can reach it afterwards.
        if (player != null && player!!.isPlaying()) {
            // If the player is paused or idle, stopping is skipped, but the next line still
            // releases it.
            stopPlayer()
        }
        player?.release()
        player = ExoPlayer.Builder(act).build()

        if (player != null) {
            val mediaSource: MediaSource = buildMediaSource(file)
            Logger.root.info("media source: ${mediaSource.getMediaItem()} ")

            player!!.setMediaSource(mediaSource)

            // Play-when-ready is set before prepare, so sound starts as soon as the source is
            // prepared, with no further call.
            player!!.setPlayWhenReady(true)
            player!!.prepare()
        }
    }

    /**
     * Fetches a new captcha. LOADING is ignored here, SUCCESS fans out to callback, the image and
     * the audio request, and ERROR clears the loading overlay and shows the message.
     */
    private fun retrieveCaptchaData() {

        val cipher = SessionCipher()
        val keyExchangeValue: String = cipher.buildKeyExchangePayload()


        val request = BeforeLoginBaseRequest(
            "WMM01",
            keyExchangeValue
        )
        val captchaImgLiveRs = viewModel.requestCaptcha(request)


          captchaImgLiveRs.observe(viewLifeCycleOwner, { result: Resource<GetCaptchaImg?> ->

            when (result.status) {
                Resource.Status.LOADING -> {
                    return@observe
                }

                Resource.Status.SUCCESS -> {

                    // A null or empty capid maps to "" without calling decrypt, and a null result
                    // from decrypt also becomes "".
                    val rawCapid: String = if (result.data?.capid.isNullOrEmpty()) {
                        ""
                    } else {
                        cipher.decrypt(result.data?.capid) ?: ""
                    }

                    // The callback gets the capid after this request's cipher has decrypted it,
                    // before the image and audio requests start.
                    callback?.invoke(rawCapid)


                    // Despite its name, this is the decrypted capid, unchanged. Both
                    // requestCaptchaWav and validateCaptcha encrypt it again with their own
                    // cipher.
                    val capidEncoded: String = rawCapid


                    val image: String = result.data?.image ?: ""
                    // captchaImg keeps that encrypted capid. validateCaptcha reads it later.
                    captchaImg = GetCaptchaImg(capid = capidEncoded, image = image)

                    // The raw image string from the response goes to the SVG decoder, not the
                    // stored copy.
                    loadCaptchaImage(result.data?.image ?: "")

                    requestCaptchaWav(capidEncoded)

                    return@observe
                }
                Resource.Status.ERROR -> {

                    act.hideLoading()

                    // The image step still runs with an empty source, so the loading animation
                    // starts and is then cleared by whichever Glide listener fires.
                    loadCaptchaImage("")

                    ErrorDialogHelper.showErrorDialog(act, result.message)

                    return@observe
                }
            }
        })
    }

    /**
     * Each call replaces the clear button's listener, so only the audio from the latest WAV
     * response plays.
     */
    private fun setPlayClickListener(audioData: String) {
        binding.clearButton.setOnClickListener{
            onPlayClicked(audioData,it)
        }
    }

    private fun onPlayClicked(audioData: String,v:View) {
        ClickTracker.preventDoubleClick(v,2500)
        playBase64Audio(audioData)
    }

    /**
     * Stops audio and clears the typed answer before fetching. The clear button keeps the previous
     * audio until the new WAV response rebinds it.
     */
    private fun onRefreshClicked(v: View) {
        ClickTracker.preventDoubleClick(v)
        stopPlayer()
        binding.searchInput.setText("")
        retrieveCaptchaData()
    }

    private fun loadCaptchaImage(imageUrl: String) {
        showImageLoading()

        // The String parameter is shadowed by the decoded Bitmap, which may be null. The byteCount
        // log below uses a safe call for that reason.
        val imageUrl = SvgBitmapDecoder.decodeSvgToBitmap(imageUrl)


        Logger.root.info("file size after: ${imageUrl?.byteCount}")

        val imageLoader = Glide.with(act.applicationContext)
        // The request loads the Bitmap. If it fails, Glide falls back to the placeholder request
        // attached through error(). submit() uses no view target, so each listener updates the
        // views itself.
        val thumbnailRequest =
            imageLoader.load(imageUrl).apply(RequestOptions())

        val noImageDrawable =
            Glide.with(act.applicationContext).asDrawable()
                .load(R.drawable.ic_no_image_placeholder).apply(RequestOptions())

        // Fallback listener: if the placeholder fails, only the animation is stopped. If it loads,
        // the image is cleared and the placeholder is set as the background rather than as the
        // image.
        thumbnailRequest.error(noImageDrawable.listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                stopImageLoading()
                // Returning true tells Glide the listener has dealt with the outcome, so Glide
                // does not deliver it to the target itself.
                return true // Return true to indicate that no further processing is needed
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Posting to the main looper keeps view changes on the UI thread, whatever thread
                // calls the listener.
                val handlerResult = Handler(Looper.getMainLooper())
                handlerResult.post {
                    stopImageLoading()

                    binding.imageView.setImageBitmap(null)
                    binding.imageView.setBackgroundResource(R.drawable.ic_no_image_placeholder)
                }

                return true
            }
        }))
            .listener(object : RequestListener<Drawable?> {
                // Main listener: a failed captcha bitmap shows the placeholder as the image. This
                // only runs if Glide reports the failure here rather than only through the
                // fallback request's listener.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {

                        stopImageLoading()

                        binding.imageView.setImageResource(R.drawable.ic_no_image_placeholder)
                    }
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {

                        stopImageLoading()

                        binding.imageView.setImageDrawable(resource)
                    }
                    return true
                }
            }).submit()
    }

    private fun showImageLoading() {
        Logger.root.info("startImageLoading()")
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
    }

    /**
     * Hiding is delayed by 500 ms, so the animation stays on screen at least briefly even when a
     * load finishes at once.
     */
    private fun stopImageLoading() {
        Logger.root.info("stopImageLoading()")

        binding.animationView.postDelayed(
            { this.hideLoadingAnimation() },
            500
        )
    }

    private fun hideLoadingAnimation() {
        // The visibility check makes repeated or late calls harmless once the view is already
        // gone.
        if (binding.animationView.visibility == View.VISIBLE) {
            try {
                binding.animationView.cancelAnimation()
                binding.animationView.visibility = View.GONE
            } catch (e: java.lang.Exception) {
                Logger.root.error(e)
            }
        }
    }

    /**
     * LOADING shows the overlay, and both SUCCESS and ERROR hide it and call listener exactly once
     * per result.
     */
    fun validateCaptcha(listener: DataCallback<CaptchaData>) {
        val cipher = SessionCipher()
        val keyExchangeValue = cipher.buildKeyExchangePayload()
        val encryptedCapid = cipher.encryptSafe(this.captchaImg?.capid ?: "")
        val encryptedSearchInput = cipher.encryptSafe(binding.searchInput.text.toString())

        val request = RecaptchaValidateReq(
            "WMM01",
            keyExchangeValue,
            encryptedCapid,
            encryptedSearchInput
        )
        val recaptchaValidateResult = viewModel!!.validateRecaptcha(request)
        recaptchaValidateResult.observe(viewLifeCycleOwner, { result: Resource<RecaptchaValidateResp?> ->
            when (result.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()

                    Logger.root.info("validateCaptcha(), it.data?.statusCode: " + result.data?.statusCode)
                    // Anything other than a statusCode of exactly 1 counts as a wrong answer. For
                    // example, statusCode 0 clears the input and starts a new fetch, and the
                    // CaptchaData below then holds "" as the text, because the input was just
                    // cleared.
                    if (result.data == null || result.data?.statusCode != 1){
                        binding.searchInput.setText("")
                        retrieveCaptchaData()
                    }

                    // The new fetch is asynchronous, so captchaImg still holds the capid that was
                    // checked, not the new one.
                    val capidResp: String = this.captchaImg?.capid ?: ""

                    val data = CaptchaData(
                        capidResp,
                        binding.searchInput.text.toString(),
                        result.data
                    )
                    listener.onData(data)
                }

                // ERROR still calls the listener, with result.data as received, and fetches no new
                // captcha.
                Resource.Status.ERROR -> {
                    act.hideLoading()

                    val capidResp: String = this.captchaImg?.capid ?: ""

                    val data = CaptchaData(
                        capidResp,
                        binding.searchInput.text.toString(),
                        result.data
                    )
                    listener.onData(data)
                }
            }
        })
    }

    /**
     * Wires the refresh button and starts the first fetch. callback is read when that fetch
     * succeeds, so it should be assigned before the response arrives.
     */
    fun initialize() {
        binding.searchButton.setOnClickListener{
            onRefreshClicked(it)
        }

        retrieveCaptchaData()
    }

    /**
     * The player is released after stopping, so a later play builds a new one.
     */
    fun stopPlayer() {
        // isPlaying is false while the player is paused or buffering. In that case stop is
        // skipped, but release still frees the player.
        if (player != null && player!!.isPlaying()) {
           player?.stop()
        }
        player?.release()
        player = null
    }
}
