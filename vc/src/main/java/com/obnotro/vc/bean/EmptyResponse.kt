/*
 * Declares a class with no fields or members, so it carries no data.
 */
package com.obnotro.vc.bean

class EmptyResponse
