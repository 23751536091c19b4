package com.telnezo.jp.services.myTeacher.models

class NoTutor : Tutor(-1)
