/*
 * Empty marker contract that declares nothing for implementers to provide.
 */
package com.telnezo.jp.domain.data.repository

interface WordBankRepository
