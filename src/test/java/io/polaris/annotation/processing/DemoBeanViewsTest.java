/*
 * Exercises the field accessors, fluent wrapper and map view generated for DemoBean, all against a
 * sample bean whose five properties are set through the fluent wrapper and checked together by
 * assertSample. The map view is expected to read the bean live, write through its setters, return
 * prior values from put, and throw on unknown keys, mistyped values, removal and clearing.
 */
package io.polaris.annotation.processing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class DemoBeanViewsTest {
    /**
     * Kept as fields so every view can be checked with assertSame to hand back these exact
     * instances, not copies.
     */
    private final Map<String,Object> map = Map.of("k", 1);
    private final Set<String> set = Set.of("x");

    private DemoBean sample() {
        return DemoBeanFluent.of(new DemoBean()).id(7).name("a").score(1.5).map(map).set(set).get();
    }

    private void assertSample(DemoBean b) {
        assertEquals(7, b.getId());
        assertEquals("a", b.getName());
        assertEquals(1.5, b.getScore());
        assertSame(map, b.getMap());
        assertSame(set, b.getSet());
    }

    @Test
    void fieldsNameThePropertiesAndReadAndWriteThem() {
        assertEquals(Set.of("id", "name", "score", "map", "set"), Set.of(DemoBeanFields.id, DemoBeanFields.name,
            DemoBeanFields.score, DemoBeanFields.map, DemoBeanFields.set));
        DemoBean b = new DemoBean();
        DemoBeanFields.setId.accept(b, 7L);
        DemoBeanFields.setName.accept(b, "a");
        DemoBeanFields.setScore.accept(b, 1.5);
        DemoBeanFields.setMap.accept(b, map);
        DemoBeanFields.setSet.accept(b, set);
        assertSample(b);
        assertEquals(7L, DemoBeanFields.getId.apply(b));
        assertEquals("a", DemoBeanFields.getName.apply(b));
        assertEquals(1.5, DemoBeanFields.getScore.apply(b));
        assertSame(map, DemoBeanFields.getMap.apply(b));
        assertSame(set, DemoBeanFields.getSet.apply(b));
    }

    @Test
    void fluentBuildsAndReadsBack() {
        DemoBeanFluent f = DemoBeanFluent.of(sample());
        assertSample(f.get());
        assertEquals(7, f.id());
        assertEquals("a", f.name());
        assertEquals(1.5, f.score());
        assertSame(map, f.map());
        assertSame(set, f.set());
    }

    @Test
    void fluentCopiesAllFiveProperties() {
        DemoBean dest = new DemoBean();
        DemoBeanFluent.copy(sample(), dest);
        assertSample(dest);
        assertSample(DemoBeanFluent.of(new DemoBean()).from(sample()).get());
        assertSample(DemoBeanFluent.of(new DemoBean()).from(DemoBeanFluent.of(sample())).get());
        dest = new DemoBean();
        DemoBeanFluent.of(sample()).to(dest);
        assertSample(dest);
        DemoBeanFluent src = DemoBeanFluent.of(sample());
        DemoBeanFluent wrapped = DemoBeanFluent.of(new DemoBean());
        // to hands back the source wrapper, while the target wrapper now holds all five copied
        // values.
        assertSame(src, src.to(wrapped));
        assertSample(wrapped.get());
    }

    @Test
    void mapReadsTheBean() {
        DemoBean b = sample();
        DemoBeanMap m = DemoBeanMap.of(b);
        // Map.of boxes 7L as a Long, matching what the view returns for id; an Integer 7 would
        // fail equals.
        Map<String,Object> expected = Map.of("id", 7L, "name", "a", "score", 1.5, "map", map, "set", set);
        expected.forEach((k, v) -> assertEquals(v, m.get(k)));
        assertEquals(5, m.size());
        assertEquals(Set.of("id", "name", "score", "map", "set"), m.keySet());
        assertTrue(m.containsKey("score"));
        assertFalse(m.containsKey("other"));
        assertTrue(m.containsValue("a"));
        assertFalse(m.containsValue("b"));
        // The entry set is a snapshot: after setName it still contains name=a while get sees b,
        // and nulling its entries does not reach the bean.
        Set<Map.Entry<String,Object>> entries = m.entrySet();
        assertEquals(expected.entrySet(), entries);
        b.setName("b");
        assertEquals("b", m.get("name"));
        assertTrue(entries.contains(Map.entry("name", "a")));
        entries.forEach(e -> e.setValue(null));
        assertEquals("b", b.getName());
    }

    @Test
    void mapWritesTheDemoBeanndRefusesWhatItCannot() {
        DemoBean b = sample();
        DemoBeanMap m = DemoBeanMap.of(b);
        // put returns the value held before the write.
        assertEquals("a", m.put("name", "b"));
        assertEquals("b", b.getName());
        m.putAll(Map.of("id", 8L, "score", 2.5));
        assertEquals(8, b.getId());
        assertEquals(2.5, b.getScore());
        // Keys outside the five properties throw instead of returning null, whereas getType
        // answers null.
        assertThrows(NullPointerException.class, () -> m.get("other"));
        assertThrows(NullPointerException.class, () -> m.put("other", 1));
        // A String cannot go into the long id property.
        assertThrows(ClassCastException.class, () -> m.put("id", "9"));
        // LinkedHashMap fixes the order: name c is set, score fails on bad, and id 9 is not
        // applied, so id stays 8 and nothing is undone.
        Map<String,Object> partly = new LinkedHashMap<>();
        partly.put("name", "c");
        partly.put("score", "bad");
        partly.put("id", 9L);
        assertThrows(ClassCastException.class, () -> m.putAll(partly));
        assertEquals("c", b.getName());
        assertEquals(8, b.getId());
        // Keys cannot be removed, so the size stays at five.
        assertThrows(UnsupportedOperationException.class, () -> m.remove("id"));
        assertThrows(UnsupportedOperationException.class, m::clear);
        assertEquals(5, m.size());
    }

    @Test
    void mapGivesDeclaredTypes() {
        DemoBeanMap m = DemoBeanMap.of(new DemoBean());
        assertEquals(long.class, m.getType("id"));
        assertEquals(String.class, m.getType("name"));
        assertEquals(double.class, m.getType("score"));
        // Generic property types are checked through getTypeName, as no class literal names them.
        assertEquals("java.util.Map<java.lang.String, java.lang.Object>", m.getType("map").getTypeName());
        assertEquals("java.util.Set<java.lang.String>", m.getType("set").getTypeName());
        assertNull(m.getType("other"));
    }
}
