/*
 * Plain JUnit checks of the name, phone and email validators, each called as a function; a case
 * either passes isSuccessful or fails with a specific string resource.
 */
package com.torronia.usecases.validation

import com.torronia.R
import com.torronia.utils.UiText
import com.torronia.utils.enums.NameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationTest {

    /**
     * Casts the error to UiText.StringResource, so a failure carrying another UiText kind throws
     * instead of comparing.
     */
    private fun errorOf(result: com.torronia.utils.validation.ValidationResult) =
        (result.errorMessage as UiText.StringResource).resId

    @Test
    fun nameRules() {
        assertTrue(ValidateName()("Ada", NameType.FIRST).isSuccessful)
        assertEquals(R.string.full_name_required, errorOf(ValidateName()("", NameType.FIRST)))
        // An empty name is required for FIRST but accepted for LAST.
        assertTrue(ValidateName()("", NameType.LAST).isSuccessful)
        assertEquals(R.string.special_character_not_allowed, errorOf(ValidateName()("Ada!", NameType.LAST)))
    }

    @Test
    fun phoneNumberRules() {
        assertTrue(ValidatePhoneNumber()("4155550100").isSuccessful)
        // Ten bare digits pass, and so does the same number with a leading +1.
        assertTrue(ValidatePhoneNumber()("+14155550100").isSuccessful)
        assertEquals(R.string.invalid_phone_number, errorOf(ValidatePhoneNumber()("officeline")))
        assertEquals(R.string.phone_number_required, errorOf(ValidatePhoneNumber()("")))
        // Six digits fail, and so do parentheses inside an otherwise valid number.
        assertEquals(R.string.invalid_phone_number, errorOf(ValidatePhoneNumber()("123456")))
        assertEquals(R.string.invalid_phone_number, errorOf(ValidatePhoneNumber()("415(555)0100")))
    }

    @Test
    fun emailRules() {
        // An empty email passes, so the field is optional, while "ada@" fails.
        assertTrue(ValidateEmail()("").isSuccessful)
        assertTrue(ValidateEmail()("ada@example.com").isSuccessful)
        assertEquals(R.string.invalid_email, errorOf(ValidateEmail()("ada@")))
    }
}
