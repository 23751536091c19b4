/*
 * Holds one lesson vocabulary entry that Gson fills from JSON. It can be passed between Android
 * components as a Parcelable, and toWordBankWord turns it into a word-bank word. writeToParcel
 * writes thirteen fields, and the parcel constructor must read them back in the same order: the
 * nine constructor values first, then otherUrls, wordClass, gender and samples. CREATOR rebuilds
 * entries through that constructor, and equals and hashCode use the same thirteen fields.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.domain.models.wordbank.WBWordSample
import java.io.Serializable

data class LessonDetailsVocabulary(
    @SerializedName("VocabularyId")
    var vocabularyId: String,
    @SerializedName("Term")
    var term: String? = null,
    @SerializedName("Definition")
    var definition: String? = null,
    @SerializedName("Url")
    var url: String? = "",
    @SerializedName("AlternateUrl")
    var alternateUrl: String? = null,
    @SerializedName("DictionaryId")
    var dictionaryId: Int = 0,
    @SerializedName("Transcription")
    var transcription: String? = null,
    @SerializedName("Pronunciation")
    var pronunciation: String? = null,
    @SerializedName("Traditional")
    var traditional: String? = null,
    @SerializedName("OtherUrls")
    var otherUrls: List<String>? = null,
    @SerializedName("Class")
    var wordClass: String? = null,
    @SerializedName("Gender")
    var gender: String? = null,
    @SerializedName("Samples")
    var samples: ArrayList<ArrayList<LessonDetailsVocabularySample>>? = null
) : Parcelable, LessonFile, Serializable {

    /**
     * The getter falls back from url to alternateUrl to "". Because url defaults to "" rather than
     * null, alternateUrl is used only when url is explicitly null. For example, url = null with
     * alternateUrl = "b.mp3" gives "b.mp3". The setter writes url only.
     */
    override var URL: String
        get() = url ?: alternateUrl ?: ""
        set(value) {
            url = value
        }

    override val isLocked: Boolean get() = false

    /**
     * Turns each null string into "" so the word-bank word holds no nulls. The audio URL comes
     * from url alone, without the alternateUrl fallback that URL uses.
     */
    fun toWordBankWord(): WBWord {
        val wbWord = WBWord()
        wbWord.setVocab(term ?: "")
        wbWord.setEnglish(definition ?: "")
        wbWord.setPronunciation(pronunciation ?: "")
        wbWord.setTraditional(traditional ?: "")
        wbWord.setAudioUrl(url ?: "")
        wbWord.setDictionaryId(dictionaryId)
        wbWord.setRomanization(transcription ?: "")
        wbWord.setWordClass(wordClass ?: "")
        wbWord.setGender(gender ?: "")
        // Keeps the nested shape: each inner list becomes a new ArrayList of WBWordSample carrying
        // text, url and the two flags. When samples is null, an empty list is passed.
        wbWord.setSamples(
            samples?.map { ArrayList(it.map { sample -> WBWordSample(sample.text, sample.url, sample.isEnglish, sample.isRomaji) }) }?.let { ArrayList(it) }
                ?: ArrayList()
        )
        return wbWord
    }

    // Parcelable implementation
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // Reads into a fresh list, so otherUrls is non-null after unparcelling even if it was null
        // when written.
        otherUrls = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
        wordClass = parcel.readString()
        gender = parcel.readString()
        // readValue returns whatever writeValue stored. The as? cast gives null for anything that
        // is not an ArrayList and does not check the element types.
        @Suppress("UNCHECKED_CAST")
        samples = parcel.readValue(LessonDetailsVocabularySample::class.java.classLoader) as? ArrayList<ArrayList<LessonDetailsVocabularySample>>
    }

    /**
     * Must mirror the parcel constructor's read order exactly, because a mismatch shifts every
     * later field into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vocabularyId)
        parcel.writeString(term)
        parcel.writeString(definition)
        parcel.writeString(url)
        parcel.writeString(alternateUrl)
        parcel.writeInt(dictionaryId)
        parcel.writeString(transcription)
        parcel.writeString(pronunciation)
        parcel.writeString(traditional)
        parcel.writeList(otherUrls)
        parcel.writeString(wordClass)
        parcel.writeString(gender)
        parcel.writeValue(samples)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two entries are equal only when all thirteen properties match, with otherUrls and samples
     * compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LessonDetailsVocabulary) return false

        if (vocabularyId != other.vocabularyId) return false
        if (term != other.term) return false
        if (definition != other.definition) return false
        if (url != other.url) return false
        if (alternateUrl != other.alternateUrl) return false
        if (dictionaryId != other.dictionaryId) return false
        if (transcription != other.transcription) return false
        if (pronunciation != other.pronunciation) return false
        if (traditional != other.traditional) return false
        if (otherUrls != other.otherUrls) return false
        if (wordClass != other.wordClass) return false
        if (gender != other.gender) return false
        if (samples != other.samples) return false

        return true
    }

    /**
     * Folds the same thirteen fields in the same order using multiplier 31 and 0 for nulls, so
     * entries that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = vocabularyId.hashCode()
        result = 31 * result + (term?.hashCode() ?: 0)
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (alternateUrl?.hashCode() ?: 0)
        result = 31 * result + dictionaryId
        result = 31 * result + (transcription?.hashCode() ?: 0)
        result = 31 * result + (pronunciation?.hashCode() ?: 0)
        result = 31 * result + (traditional?.hashCode() ?: 0)
        result = 31 * result + (otherUrls?.hashCode() ?: 0)
        result = 31 * result + (wordClass?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (samples?.hashCode() ?: 0)
        return result
    }

    /**
     * Android looks up the Parcelable factory through the static CREATOR field. newArray returns
     * an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<LessonDetailsVocabulary> {
        override fun createFromParcel(parcel: Parcel): LessonDetailsVocabulary {
            return LessonDetailsVocabulary(parcel)
        }

        override fun newArray(size: Int): Array<LessonDetailsVocabulary?> {
            return arrayOfNulls(size)
        }
    }
}
