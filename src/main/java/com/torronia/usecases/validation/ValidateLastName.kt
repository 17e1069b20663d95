/*
 * Declares a class with no constructor parameters, members or body.
 */
package com.torronia.usecases.validation

class ValidateLastName
