/*
 * Parses a chat message's raw text into audio, video, image and link lists and HTML text,
 * computing each on first read and caching it in a private nullable field. The getters build on
 * one another: images reads imageLinks, which is derived from getLinks, and isCombo and
 * isPlainText combine the media counts. prepare clears those caches and reads them all again, so
 * call it after text is reassigned; otherwise the cached results keep describing the old text.
 * Role strings decide the site, tutor and user flags of ChatElement.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.services.myTeacher.criticMarks.CriticMarksParser

/**
 * Lets a Boolean be added into counts, so that present text counts as 1 in isCombo.
 */
private fun Boolean.toInt() = if (this) 1 else 0

data class Message(
  @SerializedName("id")
  var id: Int,
  @SerializedName("first_name")
  var firstName: String,
  @SerializedName("last_name")
  var lastName: String,
  @SerializedName("photo")
  var photo: String? = null,
  @SerializedName("role")
  var role: String,
  @SerializedName("text")
  var text: String,
  @SerializedName("latestMessageId")
  var latestMessageId: Int? = null,
  @SerializedName("sent_at_utc")
  var utcdate: Long,
) : ChatElement {

  data class Image(val original: String? = null, val resized: String? = null)
  data class Link(val url: String, val title: String? = null, val image: String? = null) {
    /**
     * Set once when the Link is built: a link counts as an image whenever it carries an image URL.
     */
    val isImage = image != null
  }

  /**
   * These caches live in the class body, so copy, equals and hashCode ignore them, and every copy
   * starts with them all null.
   */
  private var _audios: Array<String>? = null
  private var _images: Array<Image>? = null
  private var _imageLinks: Array<Link>? = null
  private var _links: Array<Link>? = null
  private var _message: String? = null
  private var _videos: Array<String>? = null

  private var _fullName: String? = null

  private var _submessages: Array<Message>? = null

  private var _isPlainText: Boolean? = null
  private var _isCombo: Boolean? = null

  private var positionImages: Array<Pair<Int, Image>>? = null
  private var positionLinks: Array<Pair<Int, Link>>? = null
  private var positionAudios: Array<Pair<Int, String>>? = null
  private var positionVideos: Array<Pair<Int, String>>? = null

  val isAudios: Boolean get() = audios.isNotEmpty()
  val isVideos: Boolean get() = videos.isNotEmpty()

  fun isMedia(): Boolean = isVideos || isImages || isAudios

  /**
   * Clears every content cache except _submessages and _fullName, then reads each value again to
   * fill it.
   */
  fun prepare() {
    _links = null
    _audios = null
    _images = null
    _imageLinks = null
    _videos = null
    _message = null
    _isCombo = null
    _isPlainText = null
    getLinks()
    audios
    images
    imageLinks
    videos
    textMessage
    isCombo()
    isPlainText
  }

  fun isCombo(): Boolean {
    when {
      _isCombo != null -> return _isCombo!!
      else -> {
        val audio = audios.size + videos.size
        val text = textMessage.isNotEmpty().toInt()
        val photo = images.size + imageLinks.size
        // && binds tighter than ||, and audio also counts videos. Examples: one audio plus text
        // gives true; one audio alone gives false; one image plus one video gives 2 and so true;
        // two images give true.
        _isCombo = (audio > 1) || (audio == 1) && (text > 0) || (audio + photo) > 1
        return _isCombo!!
      }
    }
  }

  val isPlainText: Boolean
    get() {
    when {
      // True only when there is no audio, video, image or image link. isEmpty, by contrast,
      // ignores image links.
      _isPlainText == null -> _isPlainText = isMedia().not() && isImageLinks.not()
    }

    return _isPlainText!!
  }

  val isImages: Boolean
    get() {
    return images.isNotEmpty()
  }

  fun isEmpty(): Boolean {
    return textMessage.isEmpty() && isVideos.not() && isImages.not() && isAudios.not()
  }

  val isImageLinks: Boolean
    get() {
    return imageLinks.isNotEmpty()
  }

  fun splitIntoSubmessages(): Array<Message> {
    when {
      _submessages != null -> return _submessages!!
      else -> {
        // Each part becomes a copy holding only that part's text, so each submessage computes its
        // own caches from scratch.
        _submessages = MessageUtils.splitElements(text).map { copy(text = it.second) }.toTypedArray()
        return _submessages!!
      }
    }
  }

  val images: Array<Image>
    get() {
    if (_images == null) {
      positionImages = MessageUtils.findImages(text)

      // Keeps an image unless every image link points to the same original
      _images = positionImages!!.map { it.second }.filter { image ->
        when {
          // imageLinks is already limited to image links, so the repeated filter changes nothing.
          isImageLinks -> imageLinks.filter(Link::isImage).any { it.image != image.original }
          else -> true
        }
      }.toTypedArray()
    }

    return _images!!
  }

  val imageLinks: Array<Link>
    get() {
    if (_imageLinks == null) {
      _imageLinks = getLinks().filter(Link::isImage).toTypedArray()
    }
    return _imageLinks!!
  }

  fun getLinks(): Array<Link> {
    if (_links == null) {
      positionLinks = MessageUtils.parseLinks(text)
      _links = positionLinks!!.map { it.second }.toTypedArray()
    }

    return _links!!
  }

  val audios: Array<String>
    get() {
    if (_audios == null) {
      positionAudios = MessageUtils.findMedia("audio", text)
      _audios = positionAudios!!.map { it.second }.toTypedArray()
    }

    return _audios!!
  }

  val videos: Array<String>
    get() {
    if (_videos == null) {
      positionVideos = MessageUtils.findMedia("video", text)
      _videos = positionVideos!!.map { it.second }.toTypedArray()
    }

    return _videos!!
  }

  val textMessage: String
    get() {
    if (_message == null) {
      // Any parse failure is cached as "", so a message with no media then reports isEmpty as
      // true.
      _message = try {
        MessageUtils.getMessageTextWithoutElements(text).let(CriticMarksParser::parseToHtml)
      } catch (e: Exception) {
        e.printStackTrace()
        ""
      }
    }

    return _message!!
  }

  override val time: Long get() = utcdate
  override val isFromSite: Boolean get() = role == SITE_ROLE
  override val isFromTutor: Boolean get() = role == TUTOR_ROLE
  override val isFromUser: Boolean get() = role == USER_ROLE
  override val fullName: String get() {
    if (_fullName == null) {
      _fullName = when {
        // With firstName "A" and lastName "B", a site message shows "A" and any other role shows
        // "A B". The result is cached, so later name changes are not reflected.
        isFromSite.not() -> "$firstName $lastName"
        else -> firstName
      }
    }

    return _fullName!!
  }

  companion object {
    private const val SITE_ROLE = "tech"
    private const val TUTOR_ROLE = "tutor"
    private const val USER_ROLE = "student"
  }
}
