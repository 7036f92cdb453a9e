package vn.pelverel.base.service.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.exception.ConstraintViolationException;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.data.domain.Page;
import org.springframework.transaction.annotation.Transactional;

import vn.pelverel.base.exception.APIException;
import vn.pelverel.base.exception.BlankIdentifierException;
import vn.pelverel.base.exception.DuplicateIdentifierException;
import vn.pelverel.base.exception.IllegalPropertyException;
import vn.pelverel.base.exception.InvalidOperationOnObjectException;
import vn.pelverel.base.exception.ObjectNotFoundException;
import vn.pelverel.base.persistence.model.interfaces.BaseEntity;
import vn.pelverel.base.persistence.repository.BaseRepository;
import vn.pelverel.base.persistence.repository.OffsetBasedPageable;
import vn.pelverel.base.service.BaseDtoService;
import vn.pelverel.base.service.dto.BaseDtoCreate;
import vn.pelverel.base.service.dto.DtoCreate;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.dto.DtoUpdate;
import vn.pelverel.base.service.filter.BaseFilter;
import vn.pelverel.base.service.filter.PageOfData;
import vn.pelverel.base.service.filter.PaginationInfo;
import vn.pelverel.base.service.filter.SpecBuilder;

/**
 * The default implementation for common application data service in Java Persistence API (JPA). 
 * 
 * This class supports:
 *  - model objects via Data Transfer Objects (DTO)
 *
 * @param <OUT> output type
 * @param <T> entity type
 * @param <ID> entity identifier type
*/
@Transactional
public abstract class BaseDtoJpaServiceImpl<
    OUT extends DtoGet<T, ID>, 
    T extends BaseEntity<ID>, 
    ID extends Serializable & Comparable<ID>> implements BaseDtoService<OUT, T, ID> {

    /**
     * Returns internal repository.
     * Sub-class must define an instance of repository with entry type T and identifier ID.
     * 
     * @return repository
     */
    public abstract BaseRepository<T, ID> getRepository();
    
    /**
     * Helper method for fetching lazy properties of an entry optimally.
     * @param out output model
     * @param object corresponding entry
     */
    public void fetchLazyInformation(OUT out, T object) {}

    /**
     * Helper method for fetching lazy properties of a list of entries optimally.
     * This method should be overridden in sub-class to improve performance for each entry specifically.
     * 
     * @param out list of output data objects.
     * @param object corresponding list of entries
     */
    public void fetchLazyInformation(List<OUT> out, List<T> object) {}
    
    /**
     * Returns all sortable columns defined.
     * 
     * @return names of the sortable columns
     */
    public Set<String> getSortableColumns() { return Collections.singleton("id"); }

    @Override
    public OUT convertAndFetchLazyInformation(T object) {
        // Null in, null out, so getById gives null for an unknown id rather than throwing.
        if (object == null)
            return null;
        
        // Conversion comes first so the hook gets both the finished output and its source entity.
        OUT out = convert(object);
        fetchLazyInformation(out, object);
        return out;
    }
    
    protected List<OUT> convertAndFetchLazyInformation(List<T> object) {
        // Null or empty input gives a new empty list and skips the list hook.
        if (object == null || object.isEmpty())
            return new ArrayList<>();
        // Outputs keep the input order, so out.get(i) pairs with object.get(i) in the hook.
        List<OUT> out = object.stream().map(this::convert).collect(Collectors.toList());
        // Only the list overload of the hook runs here. A subclass that overrides just the
        // per-entry version gets no lazy fetch on list reads.
        fetchLazyInformation(out, object);
        return out;
    }

    @Override
    @Transactional(readOnly = true)
    public boolean existsById(ID id) {
        return getRepository().existsById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public OUT getById(ID id) throws APIException {
        // A missing id gives null here, unlike findEntry, which throws ObjectNotFoundException.
        return convertAndFetchLazyInformation(getRepository().findById(id).orElse(null));
    }

    @Override
    public List<OUT> getAllById(Collection<ID> ids) throws APIException {
        // Ids with no entry are simply absent, so the result may be shorter than the input
        // collection.
        List<T> objects = getRepository().findAllById(ids);
        return convertAndFetchLazyInformation(objects);
    }

    @Override
    @Transactional(readOnly = true)
    public List<OUT> getAll() throws APIException {
        List<T> objects = getRepository().findAll();
        return convertAndFetchLazyInformation(objects);
    }

    @Override
    @Transactional(readOnly = true)
    public List<OUT> getAll(BaseFilter<T, ID> filter) throws APIException {
        List<T> objects = getRepository().findAll(SpecBuilder.createSpecification(filter));
        return convertAndFetchLazyInformation(objects);
    }

    @Override
    @Transactional(readOnly = true)
    public PageOfData<OUT> getPageOfData(PaginationInfo pagingInfo) throws APIException {
        // The sortable column set goes to the pageable; by default it holds only "id".
        OffsetBasedPageable pageable = pagingInfo.toPageable(getSortableColumns());
        Page<T> result = getRepository().findAll(pageable);
        // Offset and size echo the request, not the number of rows returned, while the total
        // counts every row.
        return new PageOfData<>(convertAndFetchLazyInformation(result.toList()), pageable.getOffset(), pageable.getPageSize(), result.getTotalElements());
    }

    @Override
    @Transactional(readOnly = true)
    public PageOfData<OUT> getPageOfData(BaseFilter<T, ID> filter, PaginationInfo pagingInfo) throws APIException {
        OffsetBasedPageable pageable = pagingInfo.toPageable(getSortableColumns());
        Page<T> result = getRepository().findAll(SpecBuilder.createSpecification(filter), pageable);
        // The total counts only rows matching the filter.
        return new PageOfData<>(convertAndFetchLazyInformation(result.toList()), pageable.getOffset(), pageable.getPageSize(), result.getTotalElements());
    }    

    /**
     * This hook method (template method) performs the validation to generate a new entity based on the supplied input data object.
     * To-Do: create new T instance from input data object and validate.
     * 
     * @param entity input data object.
     * @return T A new instance.
     * @throws APIException if anything goes wrong.
     */
    protected T validateAndCreateEntry(BaseDtoCreate<T, ID> entity) throws APIException {
        // By default this just calls the DTO's toEntry; overrides add validation.
        return entity.toEntry();
    }
    
    /**
     * Saves the given entry to repository.
     * @param entity input data object
     * @return the saved entity
     */
    protected T createEntry(BaseDtoCreate<T, ID> entity) throws APIException {
        // Only DtoCreate inputs must carry an id, and only they get the missing and duplicate
        // checks.
        if (entity instanceof DtoCreate<?, ?>) {
            if (entity.getId() == null)
                throw new BlankIdentifierException("Missing (id)");
            // The lookup runs before validateAndCreateEntry, so a duplicate is rejected before any
            // entity is built.
            if (getRepository().findById(entity.getId()).orElse(null) != null)
                throw new DuplicateIdentifierException("Duplicated (id-{0})", entity.getId());
        }
        T entry = validateAndCreateEntry(entity);
        try {
            return getRepository().save(entry);
        } catch (ConstraintViolationException | DataIntegrityViolationException ex) {
            // The rethrown exception wraps the cause of the constraint failure, not the failure
            // itself.
            throw new IllegalPropertyException(ex.getCause());
        }
    }

    @Override
    public ID create(BaseDtoCreate<T, ID> entity) throws APIException {
        // Returns the id without running convertAndFetchLazyInformation.
        return this.createEntry(entity).getId();
    }

    @Override
    public OUT createAndGet(BaseDtoCreate<T, ID> entity) throws APIException {
        return convertAndFetchLazyInformation(this.createEntry(entity));
    }    
    
    /**
     * Saves all given entities.
     * @param entities
     * @return the saved entities
     */
    protected List<T> createEntries(Collection<? extends BaseDtoCreate<T, ID>> entities) throws APIException {
        List<T> objects = new ArrayList<>();
        for (BaseDtoCreate<T, ID> entity: entities) {
            // As in createEntry, a missing or already used id is checked per item, and all entities
            // are built before any save.
            if (entity instanceof DtoCreate<?, ?> && entity.getId() == null)
                throw new BlankIdentifierException("Missing (id)");
            if (entity instanceof DtoCreate<?, ?> && getRepository().findById(entity.getId()).orElse(null) != null)
                throw new DuplicateIdentifierException("Duplicated (id-{0})", entity.getId());
            objects.add(validateAndCreateEntry(entity));
        }
        try {
            // Any exception from saveAll becomes IllegalPropertyException.
            return getRepository().saveAll(objects);
        } catch (Exception ex) {
            throw new IllegalPropertyException(ex.getCause());
        }
    }

    @Override
    public List<ID> create(Collection<? extends BaseDtoCreate<T, ID>> entities) throws APIException {
        return this.createEntries(entities).stream().map(BaseEntity::getId).collect(Collectors.toList());
    }

    @Override
    public List<OUT> createAndGet(Collection<? extends BaseDtoCreate<T, ID>> entities) throws APIException {
        // Each entity is converted with the single-entity hook, not the list overload.
        return this.createEntries(entities).stream().map(this::convertAndFetchLazyInformation).collect(Collectors.toList());
    }
    
    /**
     * This hook method (template method) performs the validation and updates data from an input data object.
     * To-Do: apply input data object to current entity.
     * 
     * @param entity input data object.
     * @param current entity to update
     * @return the entity indicating that will be updated or null indicating that nothing happens and nothing to persist.
     */
    protected T validateAndUpdateEntry(DtoUpdate<T, ID> entity, T current) throws APIException {
        // apply returning false means no change. The null then tells updateEntry to skip the save.
        if (!entity.apply(current))
            return null;
        return current;
    }
    
    protected T findEntry(ID id) throws APIException {
        // The caller gets the entity or an exception, never null. A null id is a
        // BlankIdentifierException and an unknown id is an ObjectNotFoundException.
        if (id == null)
            throw new BlankIdentifierException("Missing (id)");
        T object = getRepository().findById(id).orElse(null);
        if (object == null)
            throw new ObjectNotFoundException("Not found (id-{0})", id);
        return object;
    }
    
    /**
     * Performs the update process specified by the input object.
     * 
     * @param entity input data object
     * @return the resulted entity.
     * @throws ObjectNotFoundException
     */
    protected T updateEntry(DtoUpdate<T, ID> entity) throws APIException {
        T object = findEntry(entity.getId());

        // A null from the hook means nothing to persist, so the loaded entity is returned unsaved.
        if (validateAndUpdateEntry(entity, object) == null)
            return object;
        try {
            return getRepository().saveAndFlush(object);
        } catch (ConstraintViolationException | DataIntegrityViolationException ex) {
            throw new IllegalPropertyException(ex.getCause());
        }
    }

    @Override
    public ID update(DtoUpdate<T, ID> entity) throws APIException {
        return updateEntry(entity).getId();
    }

    @Override
    public OUT updateAndGet(DtoUpdate<T, ID> entity) throws APIException {
        return convertAndFetchLazyInformation(updateEntry(entity));
    }

    @Override
    public void deleteByID(ID id) throws APIException {
        try {
            // No findEntry runs first, unlike deleteAndGet. Any repository exception becomes
            // InvalidOperationOnObjectException wrapping its cause.
            getRepository().deleteById(id);
        } catch (Exception ex) {
            throw new InvalidOperationOnObjectException(ex.getCause());
        }
    }    
    
    @Override
    public OUT deleteAndGet(ID id) throws APIException {
        // Loading first makes an unknown id throw ObjectNotFoundException, outside the try, so it
        // is not rewrapped.
        T object = findEntry(id);
        try {
            getRepository().delete(object);
        } catch (Exception ex) {
            throw new InvalidOperationOnObjectException(ex.getCause());
        }
        // Conversion uses the in-memory object, since the delete has already run.
        return convertAndFetchLazyInformation(object);
    }
}
