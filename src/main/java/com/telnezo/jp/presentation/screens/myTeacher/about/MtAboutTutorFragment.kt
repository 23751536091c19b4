/*
 * Shows a dialog about one tutor and lets the user rate that tutor on three five-star scales,
 * sending each star click to MyTeacherService. onViewCreated fills the texts and photo from the
 * arguments, builds one MyTeacherRatingBar per scale and wires each bar's callback to
 * internalOnRating with the matching service request. internalOnRating runs the request on the io
 * scheduler and handles the reply on the main thread. On success it writes the rating back into
 * the arguments and onto the hosting MyTeacherActivity; on failure it restores the previous stars
 * unless isForbidden is true for the error.
 */
package com.telnezo.jp.presentation.screens.myTeacher.about

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.di.myTeacher.MyTeacherComponent
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.presentation.screens.myTeacher.MtDialogFragment
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.services.myTeacher.models.RateTutorResponse
import com.telnezo.jp.services.myTeacher.models.Tutor
import com.telnezo.jp.utils.binding.viewBinding
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentMyTeacherAboutTutorBinding
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.picasso.transformations.CropCircleTransformation

/**
 * Dialog showing a tutor and three rating bars. Its state is put in the arguments by instance(), so
 * a fragment the framework recreates keeps it, and read in onViewCreated.
 */
class MtAboutTutorFragment : MtDialogFragment(R.layout.fragment_my_teacher_about_tutor) {
    /**
     * Read from the arguments on each access; null when there are no arguments or no tutor was
     * stored.
     */
    private val tutor: Tutor? get() = arguments?.getSerializable(ARG_TUTOR) as Tutor?
    private var ratingBarHelpfullnes: MyTeacherRatingBar? = null
    private var ratingBarFriendliness: MyTeacherRatingBar? = null
    private var ratingBarTimeliness: MyTeacherRatingBar? = null
    /**
     * These getters give 0 when the arguments are absent; Bundle.getInt also gives 0 for a missing
     * key.
     */
    private val helpfullnes: Int get() = arguments?.getInt(ARG_HELPFULLNES) ?: 0
    private val friendliness: Int get() = arguments?.getInt(ARG_FRIENDLINESS) ?: 0
    private val timeliness: Int get() = arguments?.getInt(ARG_TIMELINESS) ?: 0
    private val status: String get() = arguments?.getString(ARG_STATUS) ?: ""

    private val myTeacherService: MyTeacherService by lazy {
        MyTeacherComponent.get().getMyTeacherService()
    }
    private val binder by viewBinding(FragmentMyTeacherAboutTutorBinding::bind)
    private val picasso: Picasso by lazy {
        InnovativeApplication.instance.component.picasso
    }
    /**
     * Valid only while attached: with a null activity the cast to a non-null type throws, and so
     * does fontsManager.
     */
    private val innovativeApplication: InnovativeApplication get() = activity?.application as InnovativeApplication
    private val fontsManager: FontsManagerImpl get() = innovativeApplication.fontsManager

    @SuppressLint("CheckResult")
    private fun internalOnRating(method: Single<RateTutorResponse>, view: MyTeacherRatingBar, rating: Int, prevValue: Int) {
        method
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The saved rating replaces the one given to instance(), so a recreated dialog
                // shows it.
                arguments?.putInt(when (view.id) { HELPFULLNESS -> ARG_HELPFULLNES; FRENDLINESS -> ARG_FRIENDLINESS; else -> ARG_TIMELINESS }, rating)
                (activity as MyTeacherActivity?)?.let {
                    // Unlike the key choice above, which sends every id other than 1 and 2 to
                    // timeliness, this when ignores unknown ids. For example, id 3 writes
                    // ARG_TIMELINESS and ratingTimeliness.
                    when (view.id) {
                        HELPFULLNESS -> it.ratingHelpfules = rating
                        FRENDLINESS -> it.ratingFriendliness = rating
                        TIMELINESS -> it.ratingTimeliness = rating
                    }
                }
            }, { error ->
                (activity as MyTeacherActivity?)?.let {
                    // Example: the bar shows 2, the user taps star 4 and the request fails, so the
                    // bar goes back to 2. When isForbidden returns true, the 4 stars stay on
                    // screen.
                    if (!it.isForbidden(error)){
                        view.rating = prevValue
                    }
                }
            })
    }

    private fun setFonts() {
        val lightFont = fontsManager.helveticaLt

        binder.tutorName.typeface = lightFont
        binder.status.typeface = lightFont
        binder.labelFriendliness.typeface = lightFont
        binder.labelHelpful.typeface = lightFont
        binder.labelTimeliness.typeface = lightFont
        binder.titleRateTutor.typeface = lightFont
        binder.tutorNamePretty.setTypeface(fontsManager.helveticaLtBold, Typeface.BOLD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFonts()
        binder.tutorName.text = context?.getString(R.string.line_by_line_premium, tutor?.firstName, tutor?.lastName)
        binder.tutorNamePretty.text = context?.getString(R.string.rate_tutor_title, tutor?.firstName)
        binder.includeToolbar.buttonClose.setOnClickListener { dismiss() }
        initToolbar(getString(R.string.my_teacher_services_title), binder.includeToolbar.root, backVisible = false, closeVisible = true, isCenterTitle = true)
        // Only a non-empty photo is loaded, cropped to a circle; otherwise tutorPhoto keeps
        // whatever the layout gives it.
        if (tutor?.photo?.isNotEmpty() == true) {
            picasso
                .load(tutor?.photo)
                .transform(CropCircleTransformation())
                .into(binder.tutorPhoto)
        }

        // The null checks create each wrapper only once per fragment instance. Each constructor
        // adds five star views to the given layout.
        if (ratingBarHelpfullnes == null) {
            ratingBarHelpfullnes = MyTeacherRatingBar(context, binder.ratingHelpful.ratingBar, HELPFULLNESS)
            ratingBarHelpfullnes!!.onRatingChanged = MyTeacherRatingBar.OnRatingChanged { rating, prevValue ->
                internalOnRating(myTeacherService.setTutorHelpfulness(rating), ratingBarHelpfullnes!!, rating, prevValue)
            }
        }
        if (ratingBarFriendliness == null) {
            ratingBarFriendliness = MyTeacherRatingBar(context, binder.ratingFriendliness.ratingBar, FRENDLINESS)
            ratingBarFriendliness!!.onRatingChanged = MyTeacherRatingBar.OnRatingChanged { rating, prevValue ->
                internalOnRating(myTeacherService.setTutorFriendliness(rating), ratingBarFriendliness!!, rating, prevValue)
            }

        }
        if (ratingBarTimeliness == null) {
            ratingBarTimeliness = MyTeacherRatingBar(context, binder.ratingTimeliness.ratingBar, TIMELINESS)
            ratingBarTimeliness!!.onRatingChanged = MyTeacherRatingBar.OnRatingChanged { rating, prevValue ->
                internalOnRating(myTeacherService.setTutorTimeliness(rating), ratingBarTimeliness!!, rating, prevValue)
            }

        }
        // These run after the wrappers exist, so each rating setter redraws its stars from the
        // arguments, including values saved by earlier successful requests.
        binder.status.text = status
        ratingBarHelpfullnes!!.rating = helpfullnes
        ratingBarFriendliness!!.rating = friendliness
        ratingBarTimeliness!!.rating = timeliness
    }

    companion object {
        /**
         * These ids are passed to the bars and matched in both when blocks of internalOnRating.
         */
        private const val HELPFULLNESS = 1
        private const val FRENDLINESS = 2
        private const val TIMELINESS = 3

        private const val ARG_TUTOR = "com.telnezo.jp.tutor"
        private const val ARG_STATUS = "com.telnezo.jp.status"
        private const val ARG_HELPFULLNES = "com.telnezo.jp.helpfullnes"
        private const val ARG_FRIENDLINESS = "com.telnezo.jp.friendliness"
        private const val ARG_TIMELINESS = "com.telnezo.jp.timeliness"

        /**
         * All state goes into the arguments bundle. The Tutor is stored as a Serializable,
         * matching the getSerializable read in the tutor property.
         */
        fun instance(tutor: Tutor, status: String, helpfullnes: Int, friendliness: Int, timeliness: Int): MtAboutTutorFragment {
            val fragment = MtAboutTutorFragment()
            fragment.arguments = bundleOf(ARG_TUTOR to tutor, ARG_STATUS to status, ARG_HELPFULLNES to helpfullnes,
                ARG_FRIENDLINESS to friendliness, ARG_TIMELINESS to timeliness)
            return fragment
        }
    }

}
