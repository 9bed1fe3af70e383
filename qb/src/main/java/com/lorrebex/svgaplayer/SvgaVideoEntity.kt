package com.lorrebex.svgaplayer

/** A parsed SVGA animation (size, fps, frames). */
typealias SvgaVideoEntity = com.opensource.svgaplayer.SVGAVideoEntity
