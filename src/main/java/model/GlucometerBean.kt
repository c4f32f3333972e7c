package model

/** The glucometer row under the name GlucometerLinkClick imports: the one class entity.GlucometerBean. */
typealias GlucometerBean = entity.GlucometerBean
