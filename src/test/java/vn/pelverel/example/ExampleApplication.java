package vn.pelverel.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;

import vn.pelverel.base.api.method.AsyncAuditableDtoAPIMethod;
import vn.pelverel.base.api.method.AsyncBaseDtoAPIMethod;

/**
 * Example web app that uses the library as a caller would: /notes (voidable, audited, serial ids)
 * and /tags (plain, UUID ids). Started by `mvn spring-boot:test-run`.
 */
@SpringBootApplication
@EnableAsync
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    AsyncAuditableDtoAPIMethod<NoteGet, Note, Long> noteApi(NoteService service) {
        return new AsyncAuditableDtoAPIMethod<>(service);
    }

    @Bean
    AsyncBaseDtoAPIMethod<TagGet, Tag, String> tagApi(TagService service) {
        return new AsyncBaseDtoAPIMethod<>(service);
    }
}
