/*
 * Field-less class; its instances carry no data beyond their type.
 */
package app.agora.event

class ReservedEventJ
