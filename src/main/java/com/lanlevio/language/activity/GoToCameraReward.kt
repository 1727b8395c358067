/*
 * A function object, so it can be passed wherever a () -> Unit is expected; invoking it goes
 * through ImageRecognitionUtil.startCameraCrop.
 */
package com.lanlevio.language.activity

import com.lanlevio.language.utils.ImageRecognitionUtil

/**
 * The reward callback of the camera button: opens the cropper with the camera as the source.
 */
class GoToCameraReward(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        ImageRecognitionUtil.startCameraCrop(activity, activity.cropper)
    }
}
