package vn.pelverel.base.service.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.exception.ConstraintViolationException;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.transaction.annotation.Transactional;

import vn.pelverel.base.exception.APIException;
import vn.pelverel.base.exception.BlankIdentifierException;
import vn.pelverel.base.exception.DuplicateIdentifierException;
import vn.pelverel.base.exception.IllegalPropertyException;
import vn.pelverel.base.persistence.model.interfaces.AuditableEntity;
import vn.pelverel.base.persistence.model.interfaces.BaseEntity;
import vn.pelverel.base.persistence.repository.AuditableRepository;
import vn.pelverel.base.service.AuditableDtoService;
import vn.pelverel.base.service.dto.BaseDtoCreate;
import vn.pelverel.base.service.dto.DtoCreate;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.dto.DtoUpdate;
import vn.pelverel.base.util.AuditUtil;

/**
 * The default implementation for common application data service in Java Persistence API (JPA). 
 * 
 * This class supports:
 *  - model objects via Data Transfer Objects (DTO)
 *  - audited objects with creator and auditor 
 *
 * @param <OUT> output type
 * @param <T> entity type
*/
@Transactional
public abstract class AuditableDtoJpaServiceImpl<
    OUT extends DtoGet<T, ID>, 
    T extends AuditableEntity<ID>, 
    ID extends Serializable & Comparable<ID>> extends BaseDtoJpaServiceImpl<OUT, T, ID>
    implements AuditableDtoService<OUT, T, ID> {

    /**
     * Narrows the repository type, so subclasses must supply an AuditableRepository. Inherited
     * base methods call this same override.
     */
    public abstract AuditableRepository<T, ID> getRepository();
    
    /**
     * Saves the given entry to repository.
     * @param entity input data object
     * @param callerId user update
     * @return the saved entity
     */
    protected T createEntry(BaseDtoCreate<T, ID> entity, Long callerId) throws APIException {
        // Only DtoCreate inputs must carry an id, and only they are checked for a missing or
        // already used one. Other BaseDtoCreate inputs skip both checks.
        if (entity instanceof DtoCreate<?, ?>) {
            if (entity.getId() == null)
                throw new BlankIdentifierException("Missing (id)");
            // The lookup runs before the entity is built, so a duplicate id is rejected without
            // calling validateAndCreateEntry.
            if (getRepository().findById(entity.getId()).orElse(null) != null)
                throw new DuplicateIdentifierException("Duplicated (id-{0})", entity.getId());
        }
        T entry = validateAndCreateEntry(entity);
        try {
            // Creation info is added after validation and just before saving, so the validation
            // hook sees the entity without it.
            return getRepository().save(AuditUtil.addCreationInformation(entry, callerId));
        } catch (ConstraintViolationException | DataIntegrityViolationException ex) {
            // The rethrown exception wraps the cause of the constraint failure, not the failure
            // itself.
            throw new IllegalPropertyException(ex.getCause());
        }
    }

    @Override
    public ID create(BaseDtoCreate<T, ID> entity, Long callerId) throws APIException {
        // Goes through createAndGet, so the lazy-fetch hook runs even when only the id is
        // returned.
        return createAndGet(entity, callerId).getId();
    }

    @Override
    public OUT createAndGet(BaseDtoCreate<T, ID> entity, Long callerId) throws APIException {
        return convertAndFetchLazyInformation(createEntry(entity, callerId));
    }    
    
    /**
     * Saves all given entities.
     * @param entities
     * @param callerId user update
     * @return the saved entities
     */
    protected List<T> createEntries(Collection<? extends BaseDtoCreate<T, ID>> entities, Long callerId) throws APIException {
        List<T> objects = new ArrayList<>();
        for (BaseDtoCreate<T, ID> entity: entities) {
            // As in createEntry, a missing or already used id is checked per item. Every entity is
            // built and stamped before any is saved, so either stops the whole batch before
            // saveAll.
            if (entity instanceof DtoCreate<?, ?> && entity.getId() == null)
                throw new BlankIdentifierException("Missing (id)");
            if (entity instanceof DtoCreate<?, ?> && getRepository().findById(entity.getId()).orElse(null) != null)
                throw new DuplicateIdentifierException("Duplicated (id-{0})", entity.getId());
            objects.add(AuditUtil.addCreationInformation(validateAndCreateEntry(entity), callerId));
        }
        try {
            // Any exception from saveAll becomes IllegalPropertyException, not only constraint
            // violations.
            return getRepository().saveAll(objects);
        } catch (Exception ex) {
            throw new IllegalPropertyException(ex.getCause());
        }
    }

    @Override
    public List<ID> create(Collection<? extends BaseDtoCreate<T, ID>> entities, Long callerId) throws APIException {
        return createEntries(entities, callerId).stream().map(BaseEntity::getId).collect(Collectors.toList());
    }

    @Override
    public List<OUT> createAndGet(Collection<? extends BaseDtoCreate<T, ID>> entities, Long callerId) throws APIException {
        // Each saved entity is converted on its own with the single-entity fetch hook, not the
        // list overload.
        return createEntries(entities, callerId).stream().map(this::convertAndFetchLazyInformation).collect(Collectors.toList());
    }
    
    /**
     * Performs the update process specified by the input object.
     * 
     * @param entity input data object
     * @param callerId user update
     * @return the resulted entity.
     * @throws ObjectNotFoundException
     */
    protected T updateEntry(DtoUpdate<T, ID> entity, Long callerId) throws APIException {
        T object = findEntry(entity.getId());
        // A null from the hook means nothing changed. The loaded entity is then returned without
        // modification info and without a save.
        if (validateAndUpdateEntry(entity, object) == null)
            return object;
        try {
            return getRepository().saveAndFlush(AuditUtil.addModificationInformation(object, callerId));
        } catch (ConstraintViolationException | DataIntegrityViolationException ex) {
            throw new IllegalPropertyException(ex.getCause());
        }
    }

    @Override
    public ID update(DtoUpdate<T, ID> entity, Long callerId) throws APIException {
        return updateEntry(entity, callerId).getId();
    }

    @Override
    public OUT updateAndGet(DtoUpdate<T, ID> entity, Long callerId) throws APIException {
        return convertAndFetchLazyInformation(updateEntry(entity, callerId));
    }

    @Override
    public void deleteByID(ID id, Long callerId) throws APIException {
        // callerId is not used; this is the plain base delete with no audit stamp.
        super.deleteByID(id);
    }

    @Override
    public OUT deleteAndGet(ID id, Long callerId) throws APIException {
        return super.deleteAndGet(id);
    }
}
