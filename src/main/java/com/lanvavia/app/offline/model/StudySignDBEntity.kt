/*
 * Adds no members to BaseSignDBEntity, so study sign records get their own type.
 */
package com.lanvavia.app.offline.model

class StudySignDBEntity : BaseSignDBEntity()
