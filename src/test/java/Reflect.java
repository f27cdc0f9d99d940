import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test helpers: read a private field, catch what a call prints, wait for a sound with a deadline. */
final class Reflect {
    static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static String printed(Runnable call) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    /** Waits until a looping player has passed its end once and is well into its second pass. */
    static void waitForSecondPass(javax.microedition.media.Player player) throws InterruptedException {
        waitFor("the first pass", () -> player.getMediaTime() > 300000);
        waitFor("the end of the first pass", () -> player.getMediaTime() < 300000);
        waitFor("the second pass", () -> player.getMediaTime() > 300000);
    }
}
