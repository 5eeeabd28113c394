/*
 * Declares six empty item classes that have no members or behaviour of their own.
 */
package model

class ThumbnailItem

class EffectItem

class FilterItem

class TextureItem

class OverlayItem

class BorderItem
