/*
 * Inherits all behaviour from FileProvider, adding only its own class name.
 */
package com.lorrebex.libs.provider

import androidx.core.content.FileProvider

class CustomProvider : FileProvider()
