package model

/** The gift under the name the gift views use. */
typealias Gift = gift.Gift
