/*
 * Checks the three generated views of BeanA against one sample bean: the field constants and
 * getter/setter functions, the fluent wrapper that sets, reads and copies properties, and the map
 * view that reads live values, writes through setters and rejects unknown keys, wrong types and
 * removal. sample builds the bean through the fluent wrapper and assertSample checks all five
 * properties, so most tests rely on both.
 */
package io.polaris.annotation.processing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class BeanAViewsTest {
    /**
     * Single shared instances, so assertSame can prove the views pass the map and set through by
     * reference rather than copying them.
     */
    private final Map<String,Object> map = Map.of("k", 1);
    private final Set<String> set = Set.of("x");

    private BeanA sample() {
        return BeanAFluent.of(new BeanA()).id(7).name("a").score(1.5).map(map).set(set).get();
    }

    private void assertSample(BeanA b) {
        assertEquals(7, b.getId());
        assertEquals("a", b.getName());
        assertEquals(1.5, b.getScore());
        assertSame(map, b.getMap());
        assertSame(set, b.getSet());
    }

    @Test
    void fieldsNameThePropertiesAndReadAndWriteThem() {
        assertEquals(Set.of("id", "name", "score", "map", "set"), Set.of(BeanAFields.id, BeanAFields.name,
            BeanAFields.score, BeanAFields.map, BeanAFields.set));
        BeanA b = new BeanA();
        BeanAFields.setId.accept(b, 7L);
        BeanAFields.setName.accept(b, "a");
        BeanAFields.setScore.accept(b, 1.5);
        BeanAFields.setMap.accept(b, map);
        BeanAFields.setSet.accept(b, set);
        assertSample(b);
        assertEquals(7L, BeanAFields.getId.apply(b));
        assertEquals("a", BeanAFields.getName.apply(b));
        assertEquals(1.5, BeanAFields.getScore.apply(b));
        assertSame(map, BeanAFields.getMap.apply(b));
        assertSame(set, BeanAFields.getSet.apply(b));
    }

    @Test
    void fluentBuildsAndReadsBack() {
        BeanAFluent f = BeanAFluent.of(sample());
        assertSample(f.get());
        assertEquals(7, f.id());
        assertEquals("a", f.name());
        assertEquals(1.5, f.score());
        assertSame(map, f.map());
        assertSame(set, f.set());
    }

    @Test
    void fluentCopiesAllFiveProperties() {
        BeanA dest = new BeanA();
        BeanAFluent.copy(sample(), dest);
        assertSample(dest);
        assertSample(BeanAFluent.of(new BeanA()).from(sample()).get());
        assertSample(BeanAFluent.of(new BeanA()).from(BeanAFluent.of(sample())).get());
        dest = new BeanA();
        BeanAFluent.of(sample()).to(dest);
        assertSample(dest);
        BeanAFluent src = BeanAFluent.of(sample());
        BeanAFluent wrapped = BeanAFluent.of(new BeanA());
        // to returns the wrapper it is called on, not the target, so a chain keeps working on the
        // source.
        assertSame(src, src.to(wrapped));
        assertSample(wrapped.get());
    }

    @Test
    void mapReadsTheBean() {
        BeanA b = sample();
        BeanAMap m = BeanAMap.of(b);
        // Values are boxed as the map view should return them: 7L becomes a Long, and an Integer 7
        // would not equal it.
        Map<String,Object> expected = Map.of("id", 7L, "name", "a", "score", 1.5, "map", map, "set", set);
        expected.forEach((k, v) -> assertEquals(v, m.get(k)));
        assertEquals(5, m.size());
        assertEquals(Set.of("id", "name", "score", "map", "set"), m.keySet());
        assertTrue(m.containsKey("score"));
        assertFalse(m.containsKey("other"));
        assertTrue(m.containsValue("a"));
        assertFalse(m.containsValue("b"));
        Set<Map.Entry<String,Object>> entries = m.entrySet();
        assertEquals(expected.entrySet(), entries);
        // The view reads the bean on each get, but the entry set taken earlier still holds name=a,
        // and setting its entries to null leaves the bean untouched.
        b.setName("b");
        assertEquals("b", m.get("name"));
        assertTrue(entries.contains(Map.entry("name", "a")));
        entries.forEach(e -> e.setValue(null));
        assertEquals("b", b.getName());
    }

    @Test
    void mapWritesTheBeanAndRefusesWhatItCannot() {
        BeanA b = sample();
        BeanAMap m = BeanAMap.of(b);
        assertEquals("a", m.put("name", "b"));
        assertEquals("b", b.getName());
        m.putAll(Map.of("id", 8L, "score", 2.5));
        assertEquals(8, b.getId());
        assertEquals(2.5, b.getScore());
        // An unknown key throws rather than yielding null, unlike getType below.
        assertThrows(NullPointerException.class, () -> m.get("other"));
        assertThrows(NullPointerException.class, () -> m.put("other", 1));
        assertThrows(ClassCastException.class, () -> m.put("id", "9"));
        // Insertion order matters: name is written, score fails on the String, and id is not
        // applied, so the bean keeps name c and id 8 with no rollback.
        Map<String,Object> partly = new LinkedHashMap<>();
        partly.put("name", "c");
        partly.put("score", "bad");
        partly.put("id", 9L);
        assertThrows(ClassCastException.class, () -> m.putAll(partly));
        assertEquals("c", b.getName());
        assertEquals(8, b.getId());
        // The key set is fixed at five properties, so removal and clearing are refused and size
        // stays 5.
        assertThrows(UnsupportedOperationException.class, () -> m.remove("id"));
        assertThrows(UnsupportedOperationException.class, m::clear);
        assertEquals(5, m.size());
    }

    @Test
    void mapGivesDeclaredTypes() {
        BeanAMap m = BeanAMap.of(new BeanA());
        assertEquals(long.class, m.getType("id"));
        assertEquals(String.class, m.getType("name"));
        assertEquals(double.class, m.getType("score"));
        // Parameterized types have no class literal, so they are compared by their type name.
        assertEquals("java.util.Map<java.lang.String, java.lang.Object>", m.getType("map").getTypeName());
        assertEquals("java.util.Set<java.lang.String>", m.getType("set").getTypeName());
        assertNull(m.getType("other"));
    }
}
