/*
 * A cat-or-dog talk page, which plays a sound in reply to speech. A tap on the talk button shows
 * the permission explanation. Its confirm action checks RECORD_AUDIO and asks for it if needed,
 * and listen starts speech capture only once the permission is held. The recognised text is shown,
 * and its length picks one sound from the page's list. The sound plays when the user's status
 * allows it; otherwise the buy dialog opens.
 */
package com.tordatix.coin.ui.fg

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.belrorix.asr.listener.ASRInput
import com.belrorix.asr.listener.ASRLauncher
import com.belrorix.base.vm.DefaultVM
import com.belrorix.common.main.BaseMVVMFg
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgTranslateBinding
import com.tordatix.coin.resp.TempResp
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.dialog.BuyMustDialogShowConfig
import com.tordatix.coin.ui.dialog.PermissionDialogShowConfig
import com.tordatix.coin.utils.FreeSizeUtil
import com.tordatix.coin.utils.PlayerUtil
import com.tordatix.dialog.bindDialog
import util.ActivityNavigator

/**
 * Talking to a cat (position 0) or a dog (1): the talk button explains the microphone, then hears
 * the user through the speech capture and answers with one of the pet's sounds, when VIP, audit, a
 * free use (spent) or a free sound allows; otherwise it offers to buy.
 */
class TranslateFg() : BaseMVVMFg<FgTranslateBinding, DefaultVM>() {
    /**
     * The page index goes into the arguments rather than a field, because a fragment re-created by
     * the system keeps only its arguments.
     */
    constructor(position: Int) : this() { arguments = bundleOf("position" to position) }

    /** Kept in the arguments, so the fragment manager can re-create the page. */
    private val position get() = requireArguments().getInt("position")

    private val asr = ASRLauncher(caller = this)
    /**
     * Registered while the fragment is being built, as registerForActivityResult requires. A grant
     * goes straight on to listening, and a refusal ends the tap silently.
     */
    private val microphone = registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) listen() }

    override fun getLayoutId() = R.layout.fg_translate

    override fun createViewModel() = DefaultVM()

    override fun initView() {
        binding.image.setImageResource(if (position == 0) R.mipmap.ic_hypnosis else R.mipmap.ic_item_temp_detail)
    }

    override fun initData() {
        binding.talkButton.setOnClickListener {
            bindDialog(PermissionDialogShowConfig("需要使用麦克风听清您说的话") {
                val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                // The dialog's confirm action lands here. A permission already held skips the
                // system prompt.
                if (granted == PackageManager.PERMISSION_GRANTED) listen() else microphone.launch(Manifest.permission.RECORD_AUDIO)
            }).show(requireActivity())
        }
    }

    private fun listen() = asr.launch(ASRInput()) { text ->
        if (text.isEmpty()) return@launch
        binding.contentText.text = text
        // Position 0 takes the cat list, and any other position takes the dog list.
        val sounds = TempResp().let { if (position == 0) it.cat else it.dog }
        // The length of the text chooses the sound, so equal lengths always give the same sound.
        // For example, 7 characters with 3 sounds gives index 7 % 3 = 1.
        val sound = sounds[text.length % sounds.size]
        // Any one of the four conditions is enough to play the sound.
        if (BasicUtil.isVIP() || BasicUtil.isAudit() || FreeSizeUtil.isCanUse() || sound.isVip) {
            PlayerUtil.play(sound.res)
            FreeSizeUtil.useSize()
        } else {
            // A tap on the dialog's buy action opens BuyAct.
            bindDialog(BuyMustDialogShowConfig { ActivityNavigator.startAct(BuyAct::class.java) }).show(requireActivity())
        }
    }
}
