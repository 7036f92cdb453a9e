package vn.pelverel.example;

import vn.pelverel.base.persistence.repository.BaseRepository;

/**
 * Repository of the tags.
 */
public interface TagRepository extends BaseRepository<Tag, String> {
}
