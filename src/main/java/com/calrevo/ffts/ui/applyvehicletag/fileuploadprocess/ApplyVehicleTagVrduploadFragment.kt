/*
 * Lets the user pick a vehicle document photo from the camera or the album, preview it, and submit
 * it with the applicant's encrypted details for an application status check. Tapping the overlay
 * opens the option sheet, dispatchPhotoOption starts the picker, and the picked file flows through
 * onPhotoSelected into showPhotoPreview. The action button runs requestUploadPhoto, which
 * validates the file, builds the request, and observes the view model's result. The shared state
 * is photoFile, the view binding, and the ApplyVehicleTagVariable object loaded from the
 * application.
 */
package com.calrevo.ffts.ui.applyvehicletag.fileuploadprocess

import androidx.navigation.fragment.findNavController
import app.ui.base.HiltBaseFragment
import dialog.ConfirmationDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.log.Logger
import app.photo.AddPhotoManager
import app.photo.ImageFiles
import app.photo.ImagePreviewDialog
import app.photo.PhotoSelectListener
import app.binding.ProgressScreenBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.list.OptionItemClickListener
import app.consent.OptionBottomSheet
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.VRDPhotoData
import com.calrevo.ffts.model.remote.vtt.CheckApplicationStatusReq
import com.calrevo.ffts.service.ConstantUtils
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.veldevex.core.model.locale.BaseOptionModel
import ui.ClickTracker
import ui.NavigationHelper
import java.io.File

class ApplyVehicleTagVrduploadFragment : HiltBaseFragment() {

    private lateinit var binding: ProgressScreenBinding
    private val viewModel: ApplyVTTViewModel by viewModels()
    /**
     * Set only once Glide has finished decoding the preview; it is cleared on load failure and on
     * cancel. A null value means there is nothing to upload, so validatePhotoFile rejects it.
     */
    private var photoFile: File? = null
    /**
     * Built when the fragment is constructed with this fragment as host. A picked file goes to
     * onPhotoSelected and the request code is ignored; picker errors become a dialog showing the
     * given string resource.
     */
    private var imagePicker = AddPhotoManager(
        this,
        object : PhotoSelectListener {
            override fun onFileSelected(file: File?, requestCode: Int?) {
                onPhotoSelected(file)
            }

            override fun onError(messageRes: Int) {
                DialogHelper.showDialog(requireBaseActivity(), messageRes)
            }
        },
    )

    /**
     * Returns true only when photoFile is set and still exists on disk. The size is converted to
     * kilobytes by integer division (2,500 bytes gives 2) and is only logged, never compared to a
     * limit. Otherwise it shows a dismissible dialog whose retry button listener does nothing, and
     * returns false.
     */
    private fun validatePhotoFile(): Boolean {
        val file = photoFile
        if (file != null && file.exists()) {
            val fileLength: Long = file.length() / 1024L
            val path = file.name
            Logger.root.info("isFileLargerThenLimit(), file.path:$path, fileLength:$fileLength")

            return true
        }
        DialogHelper.showDialog(
            context = requireBaseActivity(),
            message = this.getString(R.string.cartrack_file_upload_exception),
            listener = {},
            buttonRes = R.string.vector_authentication_try_again,
            cancelable = true,
            cancelOnTouchOutside = true,
        )

        return false
    }

    /**
     * A null file hides the loading indicator here and shows a generic error. For a real file, the
     * loading indicator is hidden later by the Glide listener in showPhotoPreview.
     */
    private fun onPhotoSelected(imageFile: File?) {
        Logger.root.info(
            "onPhotoSelected(), imageFile.exist?:${imageFile?.exists()}",
        )

        if (imageFile != null) {
            showPhotoPreview(imageFile)
        } else {
            requireBaseActivity().hideLoading()
            DialogHelper.showDialog(requireBaseActivity(), R.string.unknown_error)
        }
    }

    /**
     * Starts an asynchronous Glide load with no transformation into the avatar view. Both listener
     * callbacks return false, so Glide still performs its own handling and sets the image on
     * success. Because photoFile is assigned only in onResourceReady, an upload tapped before
     * decoding finishes fails validation.
     */
    private fun showPhotoPreview(b: File) {
        Glide.with(
            requireBaseActivity().applicationContext,
        ).load(b.absolutePath).apply(RequestOptions.noTransformation())

            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    photoFile = b
                    requireBaseActivity().hideLoading()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Dropping the file on a failed decode keeps a file that cannot be displayed
                    // from being uploaded.
                    photoFile = null
                    requireBaseActivity().hideLoading()
                    return false
                }
            }).into(binding.avatar)

        // Switches the layout to preview mode straight away, before Glide reports a result, so the
        // preview views show even if the load later fails.
        binding.avatar.visibility = View.VISIBLE
        binding.bottomPanel.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
        binding.cancelButton.visibility = View.VISIBLE
        binding.logo.setImageResource(0)
        binding.logo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pureblack))

        // Cancel reverses every visibility and logo change made above and clears photoFile. It
        // also reattaches an overlay listener that does the same as the one set in onViewCreated.
        binding.cancelButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            binding.avatar.setImageResource(0)
            binding.avatar.visibility = View.GONE
            binding.bottomPanel.visibility = View.VISIBLE
            binding.cancelButton.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.logo.setImageResource(R.drawable.ic_fft_scan_photo_greetings)
            binding.logo.setBackgroundColor(Color.TRANSPARENT)
            photoFile = null
            binding.overlay.setOnClickListener {
                ClickTracker.preventDoubleClick(it)
                Logger.root.info("llUploadPhoto.Onclick")

                showPhotoOptions()
            }
        }

        binding.titleText.text = "${b.name}"

        // Records the file name on the shared variable object; requestUploadPhoto reads it back
        // through its own load call to fill file_name. If load returns null, no name is recorded.
        val applyVTTVariable = ApplyVehicleTagVariable.load(MainApplication.application)
        applyVTTVariable?.setImageName(b.name.toString())

        binding.avatar.isClickable = true
        // Opens the full preview for the file captured in this call. After cancel the avatar is
        // hidden, so it cannot be tapped.
        binding.avatar.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            showImageDialog(b)
        }
    }

    private fun showImageDialog(imageFile: File) {
        ImagePreviewDialog(requireBaseActivity()).apply {
            showCloseButton()
            showImage(imageFile)
        }.show()
    }

    /**
     * Stops before any encryption or network work if validation fails.
     */
    private fun requestUploadPhoto() {
        if (!validatePhotoFile()) {
            return
        }
        // The key exchange payload sent as ak and every encrypted field below come from this one
        // instance.
        val sessionCipher = SessionCipher()

        val variables = ApplyVehicleTagVariable.load(MainApplication.application)


        Logger.root.info("sam, vrd: " + variables?.getApplyVTTRefId())

        val keyExchangeData = sessionCipher.buildKeyExchangePayload()

        // Reads the whole file into memory; the empty array applies only if photoFile is null at
        // this point.
        val imageUploadFile = photoFile?.let { file -> file.readBytes() } ?: byteArrayOf()
        val base64ImageUploadString: String? = ImageFiles.encodeToBase64(imageUploadFile)

        val encryptedOwnName = sessionCipher.encryptSafe(variables?.getOwnerName())
        val encryptedVrm = sessionCipher.encryptSafe(variables?.getVrm())

        // The reference number is sent as plain text
        val vrdContent = variables?.getApplyVTTRefId() ?: ""

        val imageName = variables?.getImageName()
        // Missing variables or captcha data become empty strings before encryption, so both
        // captcha fields are always passed through encryptSafe.
        val capid = variables?.getCaptchaData()?.capid ?: ""
        val encryptedCaptchaId = sessionCipher.encryptSafe(capid)

        val captchaText = variables?.getCaptchaData()?.captchaText ?: ""
        val encryptedCaptchaText = sessionCipher.encryptSafe(captchaText)

        // The reference number and file name are sent as they are; the VRM, owner name and both
        // captcha fields are sent encrypted.
        val request = CheckApplicationStatusReq(
            ak = keyExchangeData,
            client_id = "WMM01",
            image = base64ImageUploadString,
            ref_no = vrdContent,
            vrm = encryptedVrm,
            owner_name = encryptedOwnName,
            file_name = imageName,
            captcha_id = encryptedCaptchaId,
            captcha_text = encryptedCaptchaText,
        )
        // Each tap registers a new observer tied to the view lifecycle. LOADING shows the loading
        // indicator; SUCCESS saves the result and navigates home; any other status hides the
        // indicator and shows an error.
        viewModel.checkApplicationStatus(request).observe(viewLifecycleOwner) { loadResponse ->
            when (loadResponse.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    // Reloads the variable object, applies the response data, and persists it
                    // before navigating, then logs the reference and result code.
                    val variable = ApplyVehicleTagVariable.load(MainApplication.application)

                    variable?.updateStatus(loadResponse.data)
                    variable?.persist()

                    Logger.root.info("I/MyHttpLoggingInterceptor, ref_no: " + variable?.getApplyVTTRefId())
                    Logger.root.info("sam, ref_no: " + variable?.getApplicationResultCode())

                    requireBaseActivity().hideLoading()


                    NavigationHelper.navigate(
                        findNavController(),
                        ApplyVehicleTagNavigationDirections.actionToHome(),
                    )

                }
                else -> {
                    requireBaseActivity().hideLoading()
                    val respError = loadResponse.response
                    val result_code =
                        respError?.result_code
                    // Code -51000 maps to a fixed string resource. Any other code, including a
                    // null code or a null response, shows the message carried by the resource.
                    when (result_code) {
                        -51000 -> ErrorDialogHelper.showError(
                            activity = requireBaseActivity(),
                            message = getString(R.string.cart_e103_cb107_cb109_e105),
                        )
                        else -> ErrorDialogHelper.showError(
                            activity = requireBaseActivity(),
                            message = loadResponse.message,
                        )
                    }
                }
            }
        }
    }

    /**
     * Ids 1 and 2 here must match the cases in dispatchPhotoOption. The third entry is the sheet's
     * default option.
     */
    private fun showPhotoOptions() {
        val items = arrayListOf<BaseOptionModel>(
            VRDPhotoData(1, ConstantUtils.VRDType.TakePhoto.resId),
            VRDPhotoData(2, ConstantUtils.VRDType.ChooseFromLibrary.resId),
            OptionBottomSheet.createDefaultOption(),
        )

        val bottomSheet = OptionBottomSheet(
            requireBaseActivity(),
            items,
            object : OptionItemClickListener {
                override fun onItemClick(view: View?, item: BaseOptionModel) {
                    val dataItem: VRDPhotoData = item as VRDPhotoData

                    Logger.root.info("LanguageDialog.select: ${dataItem.id}")

                    dispatchPhotoOption(dataItem.id)
                }
            },
        )

        bottomSheet.show()
    }

    /**
     * Id 1 opens the camera and id 2 opens the album; any other id does nothing.
     */
    private fun dispatchPhotoOption(itemId: Int): Unit {
        when (itemId) {
            1 -> imagePicker.openCamera()
            2 -> imagePicker.openAlbum()
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is first assigned here, so every method that touches binding must run after
        // onCreateView.
        binding = ProgressScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // After confirmation, starts a new task on the account home screen if the user is logged
        // in, or on the landing screen otherwise. Either way the task is cleared and the current
        // activity is finished.
        binding.secondaryButton.setOnClickListener {
            ConfirmationDialog(requireBaseActivity(), findNavController()) {
                if (isLoggedIn()) {
                    val intent = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    requireBaseActivity().startActivity(intent)
                    requireBaseActivity().finish()
                } else {
                    val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    requireBaseActivity().startActivity(intent)
                    requireBaseActivity().finish()
                }
            }.show()
        }

        setupToolbar(binding.toolbar)
        // Initial picker state: the cancel button and file name stay hidden until a photo is
        // previewed.
        binding.cancelButton.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.actionButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            requestUploadPhoto()
        }
        binding.overlay.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            Logger.root.info("llUploadPhoto.Onclick")

            showPhotoOptions()
        }

    }


}
