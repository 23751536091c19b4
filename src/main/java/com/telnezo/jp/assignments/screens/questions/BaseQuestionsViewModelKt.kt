package com.telnezo.jp.assignments.screens.questions
