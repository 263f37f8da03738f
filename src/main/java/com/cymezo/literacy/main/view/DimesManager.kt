/*
 * Caches pixel sizes read from dimension resources in a singleton, then uses them and the screen
 * width to lay out a row of word items: how many items go in a row, the gap between them and the x
 * positions of markers. initDimes must run before any field is read, since every field starts at
 * zero and wordCount starts at 3. getOffet and the mark fields depend on the wordCount, roadSplit
 * and tableSplit that initDimes sets. getW_H and getScale compare the cached dp_101 with a fresh
 * read, and getDrawableId picks a background mipmap by screen aspect ratio through reflection.
 */
package com.cymezo.literacy.main.view

import android.content.Context
import android.util.Log

import com.cymezo.literacy.R
import com.cymezo.literacy.study.util.DensityUtil
import com.cymezo.literacy.user.util.APKUtil

object DimesManager {
    private val TAG = "DimesManager"
    /**
     * Int fields hold getDimensionPixelSize results, which are rounded to whole pixels, while the
     * Float fields hold unrounded getDimension results.
     */
    var dp_5 = 0
    var dp_9 = 0
    var dp_14 = 0
    var dp_18 = 0
    var dp_26 = 0
    var dp_30 = 0
    var dp_34 = 0
    var dp_44 = 0
    var dp_50 = 0
    var dp_60 = 0
    var dp_64 = 0
    var dp_75 = 0f
    var dp_78 = 0f
    var dp_85 = 0
    var dp_90 = 0
    var dp_101 = 0
    var dp_105 = 0
    var dp_110 = 0
    var dp_120 = 0
    var dp_127 = 0f
    var dp_135 = 0
    var dp_136 = 0
    var dp_142 = 0
    var dp_150 = 0
    var dp_155 = 0f
    var dp_175 = 0
    var dp_198 = 0f
    var dp_260 = 0
    var dp_380 = 0
    var dp_400 = 0
    var dp_500 = 0
    var dp_190 = 0
    var dp_204 = 0f
    var dp_210 = 0f
    var dp_220 = 0
    var dp_231 = 0f
    var dp_195 = 0
    var dp_224 = 0f
    var dp_376 = 0f
    var dp_393 = 0
    var dp_389 = 0


    /**
     * Marker x offsets in pixels, filled by initDimes from dp_142, roadSplit and tableSplit; they
     * stay zero until it runs.
     */
    var mark_dp_0_0 = 0
    var mark_dp_0_1 = 0
    var mark_dp_0_2 = 0
    var mark_dp_0_3 = 0
    var mark_dp_0 = 0
    var mark_dp_1 = 0
    var mark_dp_2 = 0
    var mark_dp_3 = 0
    /**
     * Pixels subtracted from the later marker positions: four fifths of roadSplit on tablets and
     * zero otherwise.
     */
    var tableSplit = 0
    /**
     * Items per row after initDimes: 2 on tablets and 3 otherwise.
     */
    var wordCount: Int = 3
    var dp_16 = 0f
    var study_word_size = 0
    /**
     * Gap in pixels left for each item after wordCount items of dp_142 width are fitted across the
     * screen.
     */
    var roadSplit = 0
    /**
     * Must run before any other member is used; running it again recomputes every field from the
     * given context's current resources and screen width.
     */
    fun initDimes(context: Context) {
        dp_5 = context.resources.getDimensionPixelSize(R.dimen.dp_5)
        dp_9 = context.resources.getDimensionPixelSize(R.dimen.dp_9)
        dp_14 = context.resources.getDimensionPixelSize(R.dimen.dp_14)
        dp_18 = context.resources.getDimensionPixelSize(R.dimen.dp_18)
        dp_26 = context.resources.getDimensionPixelSize(R.dimen.dp_26)
        dp_30 = context.resources.getDimensionPixelSize(R.dimen.dp_30)
        dp_34 = context.resources.getDimensionPixelSize(R.dimen.dp_34)
        dp_44 = context.resources.getDimensionPixelSize(R.dimen.dp_44)
        dp_50 = context.resources.getDimensionPixelSize(R.dimen.dp_50)
        dp_60 = context.resources.getDimensionPixelSize(R.dimen.dp_60)
        dp_64 = context.resources.getDimensionPixelSize(R.dimen.dp_64)
        dp_75 = context.resources.getDimension(R.dimen.dp_75)
        dp_78 = context.resources.getDimension(R.dimen.dp_78)
        dp_85 = context.resources.getDimensionPixelSize(R.dimen.dp_85)
        dp_90 = context.resources.getDimensionPixelSize(R.dimen.dp_90)
        dp_101 = context.resources.getDimensionPixelSize(R.dimen.dp_101)
        dp_105 = context.resources.getDimensionPixelSize(R.dimen.dp_105)
        dp_110 = context.resources.getDimensionPixelSize(R.dimen.dp_110)
        dp_120 = context.resources.getDimensionPixelSize(R.dimen.dp_120)
        dp_127 = context.resources.getDimension(R.dimen.dp_127)
        dp_135 = context.resources.getDimensionPixelSize(R.dimen.dp_136)
        dp_136 = context.resources.getDimensionPixelSize(R.dimen.dp_136)
        dp_142 = context.resources.getDimensionPixelSize(R.dimen.dp_142)
        dp_150 = context.resources.getDimensionPixelSize(R.dimen.dp_150)
        dp_155 = context.resources.getDimension(R.dimen.dp_155)
        dp_175 = context.resources.getDimensionPixelSize(R.dimen.dp_175)
        dp_198 = context.resources.getDimension(R.dimen.dp_198)
        dp_190 = context.resources.getDimensionPixelSize(R.dimen.dp_190)
        dp_195 = context.resources.getDimensionPixelSize(R.dimen.dp_195)
        dp_204 = context.resources.getDimension(R.dimen.dp_204)
        dp_210 = context.resources.getDimension(R.dimen.dp_210)
        dp_220 = context.resources.getDimensionPixelSize(R.dimen.dp_220)
        dp_231 = context.resources.getDimension(R.dimen.dp_231)
        dp_224 = context.resources.getDimension(R.dimen.dp_224)
        dp_260 = context.resources.getDimensionPixelSize(R.dimen.dp_260)
        dp_376 = context.resources.getDimension(R.dimen.dp_376)
        dp_380 = context.resources.getDimensionPixelSize(R.dimen.dp_380)
        dp_389 = context.resources.getDimensionPixelSize(R.dimen.dp_389)
        dp_393 = context.resources.getDimensionPixelSize(R.dimen.dp_393)
        dp_400 = context.resources.getDimensionPixelSize(R.dimen.dp_400)
        dp_500 = context.resources.getDimensionPixelSize(R.dimen.dp_500)
        // Converted directly from 70 dp through DensityUtil rather than read from a dimension
        // resource.
        study_word_size = DensityUtil.dp2px(context, 70f)
        dp_16 = context.resources.getDimension(R.dimen.dp_16)
        // Example: a 1600 px tablet with dp_142 at 300 px gives roadSplit (1600 - 600) / 2 = 500
        // and tableSplit 400, and a 1080 px phone gives (1080 - 900) / 3 = 60 with tableSplit 0;
        // integer division truncates, and a screen narrower than wordCount items makes roadSplit
        // negative.
        if (APKUtil.isTabletDevice(context)) {
            wordCount = 2
            roadSplit =
                    (context.resources.displayMetrics.widthPixels - dp_142 * wordCount) / wordCount
            tableSplit = roadSplit * 4 / 5
        } else {
            wordCount = 3
            roadSplit =
                    (context.resources.displayMetrics.widthPixels - dp_142 * wordCount) / wordCount
            tableSplit = 0
        }
        // With the phone example (dp_142 300, roadSplit 60, tableSplit 0), mark_dp_0_0 is 75,
        // mark_dp_0_1 is 300 + 120 - 75 = 345 and mark_dp_0_2 is 705, so each later marker adds
        // one item width plus one roadSplit.
        mark_dp_0_0 = dp_142 / 4
        mark_dp_0_1 = dp_142 + roadSplit * 2 - dp_142 / 4 - tableSplit
        mark_dp_0_2 = dp_142 * 2 + roadSplit * 3 - dp_142 / 4 - tableSplit
        mark_dp_0_3 = dp_142 * 3 + roadSplit * 4 - dp_142 / 4 - tableSplit
        // The dp_142 / 4 terms cancel, so mark_dp_0 equals roadSplit - tableSplit (60 in the phone
        // example), and mark_dp_1 to mark_dp_3 repeat the formulas of mark_dp_0_1 to mark_dp_0_3.
        mark_dp_0 = dp_142 / 4 + 0 + roadSplit - dp_142 / 4 - tableSplit
        mark_dp_1 = dp_142 + roadSplit * 2 - dp_142 / 4 - tableSplit
        mark_dp_2 = dp_142 * 2 + roadSplit * 3 - dp_142 / 4 - tableSplit
        mark_dp_3 = dp_142 * 3 + roadSplit * 4 - dp_142 / 4 - tableSplit
        Log.e(TAG, "roadSplit $roadSplit")

    }

    /**
     * Scales curx by the ratio of the cached dp_101 to a fresh read of the same resource. If
     * initDimes has not run, the cache is filled first, so the ratio is 1 and curx 50 returns
     * 50.0. The ratio differs from 1 only when this context resolves dp_101 differently from the
     * one initDimes used.
     */
    fun getW_H(context: Context, curx: Int): Float {
        val dp101Real = context.resources.getDimensionPixelSize(R.dimen.dp_101)
        if (dp_101 == 0) {
            dp_101 = context.resources.getDimensionPixelSize(R.dimen.dp_101)
        }
        val factor = (dp_101 * curx).toFloat() / dp101Real
        return factor
    }

    /**
     * Returns the same ratio as getW_H without a coordinate: 1.0 unless the cached dp_101 and the
     * current resource value differ.
     */
    fun getScale(context: Context): Float {
        val dp101Real = context.resources.getDimensionPixelSize(R.dimen.dp_101)
        if (dp_101 == 0) {
            dp_101 = context.resources.getDimensionPixelSize(R.dimen.dp_101)
        }
        val factor = dp_101.toFloat() / dp101Real
        return factor
    }

    /**
     * Returns three floats in order: the position from MainManger.getAdapterPos, the pixel offset
     * applied, and the resulting x margin, which starts at MainManger.getMarkX for that position
     * and index. The result depends on wordCount, roadSplit and tableSplit from initDimes.
     */
    fun getOffet(learnNum: Int, context: Context): ArrayList<Float> {
        val reurnLearnNum = ArrayList<Float>()
        val adapterPosNumber = MainManger.getAdapterPos(learnNum)
        var adapterPosOffect = 0
        var marginX =
                MainManger.getMarkX(adapterPosNumber, MainManger.getAdapterIndex(learnNum), context)
                        .toFloat()

        // Tablet layout: learnNum 1 and every later item at a nonzero index shift left by
        // roadSplit, later items at index 0 shift right by tableSplit, and learnNum 0 keeps offset
        // 0.
        if (wordCount == 2) {
            if (learnNum < wordCount) {
                if (learnNum == 1) {
                    adapterPosOffect = -roadSplit
                    marginX += adapterPosOffect.toFloat()
                }

            } else {
                if (MainManger.getAdapterIndex(learnNum) == 0) {
                    adapterPosOffect = tableSplit
                } else {
                    adapterPosOffect = -roadSplit
                }
                marginX += adapterPosOffect.toFloat()
            }

        } else {
            // Phone layout: the last item of the first group shifts left by the mark x of the item
            // before it. Later items at index 0 shift by the screen width minus the mark of the
            // last index. Items at the last index shift left by the mark of the index before it,
            // and middle indexes keep offset 0.
            if (learnNum < wordCount) {
                if (learnNum == wordCount - 1) {
                    adapterPosOffect = -MainManger.getMarkX(adapterPosNumber, learnNum - 1, context)
                    marginX += adapterPosOffect.toFloat()
                }
            } else {
                if (MainManger.getAdapterIndex(learnNum) == 0) {
                    adapterPosOffect =
                            context.resources.displayMetrics.widthPixels - MainManger.getMarkX(
                                adapterPosNumber,
                                wordCount - 1, context
                            )
                    marginX += adapterPosOffect.toFloat()
                } else if (MainManger.getAdapterIndex(learnNum) == wordCount - 1) {
                    adapterPosOffect = -MainManger.getMarkX(adapterPosNumber, wordCount - 2, context)
                    marginX += adapterPosOffect.toFloat()
                }

            }
        }

        reurnLearnNum.add(adapterPosNumber.toFloat())
        reurnLearnNum.add(adapterPosOffect.toFloat())
        reurnLearnNum.add(marginX.toFloat())
        return reurnLearnNum
    }

    /**
     * Builds a mipmap field name from img plus a size suffix chosen by the width/height ratio. For
     * example, 1920 x 1080 gives 1.777..., which clears the 1.7773... threshold and picks
     * 1333x750, while ratios below the lowest threshold keep 1080x810. A portrait display gives a
     * ratio below 1 and so the default suffix.
     */
    fun getDrawableId(context: Context, img: String): Int {
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels
        val screenitude = width.toDouble() / height
        var imgBgWith = "1080x810"
        if (screenitude >= 2.1653333333333333) {
            imgBgWith = "1624x750"
        } else if (screenitude >= 1.7773333333333334/*16:9*/) {
            imgBgWith = "1333x750"
        } else if (screenitude >= 1.6611111111111112/*1.666666667 */) {//15:9
            imgBgWith = "1794x1080"
        }
        var resid: Int = 0
        try {
            // look up the mipmap resource for this image and screen ratio by field name
            val c = R.mipmap::class.java
            val f = c.getField(img + imgBgWith)
            // getInt on a static field ignores its object argument, so the name passed here does
            // not affect the result.
            resid = f.getInt(f.name)
        } catch (e: Exception) {
            e.printStackTrace()
            resid = R.mipmap.bg1_1794x1080
        }

        return resid
    }

}
