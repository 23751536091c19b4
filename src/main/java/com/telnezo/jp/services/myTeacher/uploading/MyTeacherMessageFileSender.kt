package com.telnezo.jp.services.myTeacher.uploading
