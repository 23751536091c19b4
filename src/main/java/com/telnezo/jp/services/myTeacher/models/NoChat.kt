/*
 * Subclasses Chat with fixed constructor arguments, so every instance holds identical values.
 */
package com.telnezo.jp.services.myTeacher.models

class NoChat : Chat(-1, "")
