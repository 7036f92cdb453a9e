/*
 * Drives the example app end to end: each test seeds rows through NoteService or the endpoints,
 * then checks the JSON envelope (header status, offset, limit, total, data) or reads rows back
 * through the services. The clean step empties both tables before every test, so asserted totals
 * such as 3 do not depend on test order. Controllers return futures, so every HTTP call goes
 * through call, which waits for the async start and then dispatches the result, while direct
 * service and tagApi calls return at once. Notes are stamped with the User-Id header and voided on
 * delete; tags carry no caller id.
 */
package vn.pelverel.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import vn.pelverel.base.api.method.AsyncBaseDtoAPIMethod;
import vn.pelverel.base.api.response.APIResponseStatus;
import vn.pelverel.base.exception.DuplicateIdentifierException;
import vn.pelverel.base.service.dto.DtoCreate;

/**
 * The jobs of the library, run through the example app as its controllers and beans join them.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ExampleTests {

    /**
     * Provided by AutoConfigureMockMvc; used only through call, since every endpoint here answers
     * asynchronously.
     */
    @Autowired
    MockMvc mvc;
    @Autowired
    NoteService notes;
    /**
     * Called directly, without HTTP, to test a create whose id the caller chooses.
     */
    @Autowired
    AsyncBaseDtoAPIMethod<TagGet, Tag, String> tagApi;
    @Autowired
    NoteRepository noteRepository;
    @Autowired
    TagRepository tagRepository;

    /**
     * Runs before each test, so every test starts with no notes and no tags.
     */
    @BeforeEach
    void clean() {
        noteRepository.deleteAll();
        tagRepository.deleteAll();
    }

    /** Runs a request whose controller returns a future, and dispatches its result. */
    ResultActions call(MockHttpServletRequestBuilder builder) throws Exception {
        // JSON content type is set on every request so that bodies bind; asyncStarted fails the
        // test if a controller answers without a future.
        MvcResult started = mvc.perform(builder.contentType(MediaType.APPLICATION_JSON))
                .andExpect(request().asyncStarted()).andReturn();
        // The second perform replays the request with the completed future's value, and only that
        // result holds the status and body.
        return mvc.perform(asyncDispatch(started));
    }

    /**
     * Creates a note through the service with the given creator and returns its generated id,
     * skipping HTTP.
     */
    Long note(String title, long userId) {
        NoteCreate create = new NoteCreate();
        create.title = title;
        return notes.create(create, userId);
    }

    @Test
    void listGivesOneSortedPageOrEveryRow() throws Exception {
        // Inserted out of order so the sort shows: descending title order is gamma, beta, alpha;
        // skipping firstRow 1 and taking 2 leaves beta then alpha, while total still counts all 3.
        note("alpha", 7);
        note("gamma", 7);
        note("beta", 7);
        // "nothing" is no sortable column, so it is left out of the query.
        call(get("/notes?firstRow=1&maxResults=2&orderBy=-title,nothing")).andExpect(status().isOk())
                .andExpect(jsonPath("$.header.status").value("FOUND"))
                .andExpect(jsonPath("$.header.offset").value(1))
                .andExpect(jsonPath("$.header.limit").value(2))
                .andExpect(jsonPath("$.header.total").value(3))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].title").value("beta"))
                .andExpect(jsonPath("$.data[0].creator").value(7));
        // maxResults 0 returns every row: data holds all 3 notes and the header limit echoes 0.
        call(get("/notes?maxResults=0")).andExpect(jsonPath("$.data.length()").value(3))
                .andExpect(jsonPath("$.header.limit").value(0))
                .andExpect(jsonPath("$.header.total").value(3));
    }

    @Test
    void getByIdFindsOrSaysNotFound() throws Exception {
        Long id = note("alpha", 7);
        call(get("/notes/" + id)).andExpect(jsonPath("$.header.status").value("FOUND"))
                .andExpect(jsonPath("$.data.title").value("alpha"));
        // Only one note exists, so id + 100 matches no row; the HTTP status stays 200 and the miss
        // shows only in the header status.
        call(get("/notes/" + (id + 100))).andExpect(status().isOk())
                .andExpect(jsonPath("$.header.status").value("NOT_FOUND"));
    }

    @Test
    void createStampsTheCallerAndRejectsBadInput() throws Exception {
        // The User-Id header is stamped as both creator and updater, and the two dates match at
        // creation.
        call(post("/notes").header("User-Id", 7).content("{\"title\":\"alpha\"}"))
                .andExpect(jsonPath("$.header.status").value("CREATED"));
        // The note just posted is the only row, so it is element 0.
        NoteGet created = notes.getAll().get(0);
        assertThat(List.of(created.creator, created.updater)).containsOnly(7L);
        assertThat(created.dateCreated).isEqualTo(created.dateUpdated);

        // A unique title used twice: the database refuses it and the transaction rolls back.
        call(post("/notes").header("User-Id", 7).content("{\"title\":\"alpha\"}")).andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.header.status").value("INVALID_PARAMETER"));

        NoteCreate second = new NoteCreate();
        NoteCreate third = new NoteCreate();
        second.title = "beta";
        third.title = "gamma";
        // A batch create stamps every item with the one caller id, 8 here, and returns the new
        // ids.
        List<Long> ids = notes.create(List.of(second, third), 8L);
        assertThat(notes.getAllById(ids)).extracting(n -> n.title + "/" + n.creator)
                .containsExactlyInAnyOrder("beta/8", "gamma/8");

        // A batch item with a taken id is refused, as the single create refuses it.
        DtoCreate<Note, Long> taken = new DtoCreate<>() {
            @Override
            public Long getId() {
                // Reports an id already used by the batch above.
                return ids.get(0);
            }

            @Override
            public Note toEntry() {
                Note note = new Note();
                // The entity carries that same taken id, not a fresh one.
                note.setId(ids.get(0));
                note.setTitle("delta");
                return note;
            }
        };
        // Both overloads, with and without a caller id, throw DuplicateIdentifierException.
        assertThatThrownBy(() -> notes.create(List.of(taken), 9L)).isInstanceOf(DuplicateIdentifierException.class);
        assertThatThrownBy(() -> notes.create(List.of(taken))).isInstanceOf(DuplicateIdentifierException.class);
        // The row keeps its title beta, so the refused batch changed nothing.
        assertThat(notes.getById(ids.get(0)).title).isEqualTo("beta");
    }

    /** A create input whose id the caller gives. */
    static class TagWithId extends DtoCreate<Tag, String> {
        private static final long serialVersionUID = 1L;
        /**
         * Null until the test sets it, and a null id is refused.
         */
        String id;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public Tag toEntry() {
            Tag tag = new Tag();
            // Only the id is set; the name stays null.
            tag.setId(id);
            return tag;
        }
    }

    @Test
    void createWithTheCallersIdNeedsAFreeOne() {
        TagWithId tag = new TagWithId();
        // With a null id the create answers INVALID_PARAMETER.
        assertThat(tagApi.create(tag).getBody().getHeader().getStatus()).isEqualTo(APIResponseStatus.INVALID_PARAMETER);
        tag.id = "t1";
        // A free id is accepted and returned as the data.
        assertThat(tagApi.create(tag).getBody().getData()).isEqualTo("t1");
        // The same id a second time answers DUPLICATED.
        assertThat(tagApi.create(tag).getBody().getHeader().getStatus()).isEqualTo(APIResponseStatus.DUPLICATED);
    }

    @Test
    void updateStampsTheUpdaterOnlyWhenSomethingChanges() throws Exception {
        Long id = note("alpha", 7);
        // alpha becomes beta, so user 8 is stamped as updater.
        call(put("/notes").header("User-Id", 8).content("{\"id\":" + id + ",\"title\":\"beta\"}"))
                .andExpect(jsonPath("$.header.status").value("UPDATED"));
        // The title is already beta, so NoteUpdate.apply returns false and user 9 is not stamped,
        // though the header still says UPDATED.
        call(put("/notes").header("User-Id", 9).content("{\"id\":" + id + ",\"title\":\"beta\"}"))
                .andExpect(jsonPath("$.header.status").value("UPDATED"));
        NoteGet updated = notes.getById(id);
        // creator 7 comes from note(), updater 8 from the first put; the second put by 9 left no
        // trace.
        assertThat(updated.title + "/" + updated.creator + "/" + updated.updater).isEqualTo("beta/7/8");
        assertThat(updated.dateUpdated).isAfterOrEqualTo(updated.dateCreated);

        // Another note's title: the database refuses it and the note keeps its own.
        note("gamma", 7);
        // gamma belongs to the other note, so the unique title makes this a 400 INVALID_PARAMETER.
        call(put("/notes").header("User-Id", 9).content("{\"id\":" + id + ",\"title\":\"gamma\"}"))
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.header.status").value("INVALID_PARAMETER"));
        // Title and updater are as before the refused put.
        assertThat(notes.getById(id).title + "/" + notes.getById(id).updater).isEqualTo("beta/8");

        // Unlike GET, an update of a missing id is a 400, with NOT_FOUND in the header.
        call(put("/notes").header("User-Id", 8).content("{\"id\":" + (id + 100) + ",\"title\":\"x\"}"))
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.header.status").value("NOT_FOUND"));
    }

    @Test
    void deleteVoidsTheNoteUnlessPermanent() throws Exception {
        Long id = note("alpha", 7);
        // A second note, so getAll can show that the voided one is left out.
        note("beta", 7);
        // User 9 voids the note; it stays in the table.
        call(delete("/notes/" + id).header("User-Id", 9)).andExpect(jsonPath("$.header.status").value("DELETED"));
        // The one-argument lookup and existsById both treat a voided note as absent.
        assertThat(notes.getById(id)).isNull();
        assertThat(notes.existsById(id)).isFalse();
        assertThat(notes.getAll()).extracting(n -> n.title).containsExactly("beta");
        // The true flag takes voided notes into the lookup, exposing the void stamp.
        NoteGet voided = notes.getById(id, true);
        assertThat(voided.voided + "/" + voided.voidedBy).isEqualTo("true/9");

        // restoreByID returns the id and clears voided.
        assertThat(notes.restoreByID(id, 9L)).isEqualTo(id);
        assertThat(notes.getById(id).voided).isFalse();

        // The permanent flag removes the row, so even the voided-inclusive lookup yields null.
        notes.deleteByID(id, true, 9L);
        assertThat(notes.getById(id, true)).isNull();
    }

    @Test
    void searchFiltersByIdsAndVoided() throws Exception {
        Long alpha = note("alpha", 7);
        Long beta = note("beta", 7);
        note("gamma", 7);
        // beta is voided by user 7; gamma stays live but outside the ids below.
        notes.deleteByID(beta, 7L);
        // With no voided flag in the filter, voided beta still matches, so total is 2; maxResults
        // 1 in title order returns only alpha.
        call(post("/notes/search?maxResults=1&orderBy=title").content("{\"ids\":[" + alpha + "," + beta + "]}"))
                .andExpect(jsonPath("$.header.total").value(2))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].title").value("alpha"));
        // voided true matches beta alone of the three notes; maxResults 0 returns every match.
        call(post("/notes/search?maxResults=0").content("{\"voided\":true}"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].title").value("beta"));
    }

    @Test
    void tagsAnswerWithoutACallerId() throws Exception {
        // The regex pulls the string in data out of the raw body, since the created id is needed
        // for the later calls.
        String id = call(post("/tags").content("{\"name\":\"red\"}"))
                .andExpect(jsonPath("$.header.status").value("CREATED"))
                .andReturn().getResponse().getContentAsString().replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
        // The server generated the id as a lowercase UUID string.
        assertThat(id).matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");
        // Tag calls send no User-Id header.
        call(put("/tags").content("{\"id\":\"" + id + "\",\"name\":\"blue\"}"))
                .andExpect(jsonPath("$.header.status").value("UPDATED"));
        call(get("/tags/" + id)).andExpect(jsonPath("$.data.name").value("blue"));
        // total is 1, since clean emptied the tags before this test.
        call(get("/tags?maxResults=0")).andExpect(jsonPath("$.header.total").value(1));
        call(post("/tags/search").content("{\"ids\":[\"" + id + "\"]}")).andExpect(jsonPath("$.data[0].id").value(id));
        call(delete("/tags/" + id)).andExpect(jsonPath("$.header.status").value("DELETED"));
        // After delete, the tag is no longer found.
        call(get("/tags/" + id)).andExpect(jsonPath("$.header.status").value("NOT_FOUND"));
    }
}
