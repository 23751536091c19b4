package com.telnezo.jp.data.database.dao.lessonDetails.mappers
