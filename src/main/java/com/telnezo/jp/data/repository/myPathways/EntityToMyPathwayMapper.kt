/*
 * Adapts MyPathway.fromEntity to the Mapper interface, so database rows can be turned into domain
 * pathways wherever a Mapper is expected.
 */
package com.telnezo.jp.data.repository.myPathways

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.domain.models.library.pathway.MyPathway

class EntityToMyPathwayMapper : Mapper<MyPathwayEntity, MyPathway> {

    override fun map(from: MyPathwayEntity) = MyPathway.fromEntity(from)
}
