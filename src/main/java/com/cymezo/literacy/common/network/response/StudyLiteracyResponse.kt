/*
 * Models a nested lesson payload. Its data holds one LiteracyBean with the character, its image,
 * audio and video links, similar and combined words, and an optional Poem. The Poem is split into
 * Part1 heading details and Part2 lists of content lines and content audio. Every field is
 * nullable, so readers must handle any part being absent. data has a private setter, so outside
 * code can read it but not assign it.
 */
package com.cymezo.literacy.common.network.response

import java.util.ArrayList

/**
 * 学习识字结口
 */
class StudyLiteracyResponse : BaseResponse() {
    var data: LiteracyBean? = null
        private set

    class LiteracyBean {
        var word: String? = null
        var new_word_image: String? = null
        var similar_words: ArrayList<String>? = null
        var word_audio: String? = null
        var new_combine_words: ArrayList<String>? = null
        var new_words_audio: ArrayList<String>? = null
        var pure_video: String? = null
        var video_recording: String? = null
        var poem: Poem? = null
        var write_image: String? = null
    }

    class Poem {
        var part1: Part1? = null
        var part2: Part2? = null
    }

    class Part1 {
        var dynasty: String? = null
        var poet: String? = null
        var tdp_audio: String? = null
        var title: String? = null
    }

    class Part2 {
        var content: ArrayList<String>? = null
        var content_audio: ArrayList<String>? = null
    }


}
