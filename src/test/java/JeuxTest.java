/*
 * Drives the real sketch end to end: each test starts it on its own animation thread, posts mouse
 * and key events to it, and reads fields or pixels from inside draw so every read falls between
 * two frames. Jeu adds a task queue drained at the start of each frame and counts exit requests
 * instead of ending the process. parImage does the scheduling and blocks the test thread on a
 * future; lire, faire, ecran and pixel build on it, while clic and attendre spin on frameCount.
 * The screen codes seen in the tests are 0 menu, 1 game, 2 pause, 3 settings and 4 end.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ddf.minim.AudioPlayer;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * Chaque test lance le vrai sketch comme son main (PApplet.runSketch, sous Xvfb), lui envoie
 * des clics et des touches, et lit son état et ses pixels entre deux images.
 */
public class JeuxTest {

  /** Le jeu, avec une file de lectures faites au début de chaque image et un exit() compté. */
  public static class Jeu extends jeux {
    final ConcurrentLinkedQueue<Runnable> taches = new ConcurrentLinkedQueue<>();
    /**
     * Written on the animation thread and read by the test thread's spin loop, hence volatile.
     */
    volatile int sorties;

    @Override public void draw() {
      // The size is taken before polling, so a task that re-queues itself during this loop runs on
      // the next frame, not this one; otherwise a three-read parImage would finish inside a single
      // frame.
      for (int n = taches.size(); n > 0; n--) taches.poll().run();
      // Tasks run before super.draw, so reads see the state the previous frame left, and writes
      // take effect in this frame's drawing.
      super.draw();
    }

    @Override public void exitActual() {
      // Only counting keeps the JVM alive when a quit button calls exit, and lets tests assert
      // that the button was reached.
      sorties++;
    }
  }

  Jeu jeu;

  @BeforeEach void lancer() {
    jeu = new Jeu();
    PApplet.runSketch(new String[] { "jeux" }, jeu);
    // A no-op read blocks until the first frame starts, so setup has finished before any test
    // reads the sketch's fields.
    lire(() -> null);
  }

  @AfterEach void fermer() {
    jeu.exit();
    // exitActual only counts, so the window is hidden here instead of being torn down.
    jeu.getSurface().setVisible(false);
  }

  /** Les valeurs lues au début de n images de suite, l'image d'avant étant finie. */
  <T> List<T> parImage(Supplier<T> lecture, int n) {
    List<T> valeurs = new ArrayList<>();
    CompletableFuture<List<T>> fin = new CompletableFuture<>();
    // The one-slot array lets the lambda refer to itself in order to re-queue.
    Runnable[] tache = new Runnable[1];
    tache[0] = () -> {
      valeurs.add(lecture.get());
      // Re-queueing means the n values come from n consecutive frames, one per drain.
      if (valeurs.size() < n) jeu.taches.add(tache[0]);
      else fin.complete(valeurs);
    };
    jeu.taches.add(tache[0]);
    try {
      // Turns a stalled or crashed animation thread into a test failure after 20 seconds rather
      // than a hang.
      return fin.get(20, TimeUnit.SECONDS);
    } catch (Exception e) {
      throw new AssertionError("le sketch ne dessine plus", e);
    }
  }

  <T> T lire(Supplier<T> lecture) {
    return parImage(lecture, 1).get(0);
  }

  void faire(Runnable action) {
    // The action runs on the animation thread, so field writes cannot race draw.
    lire(() -> { action.run(); return null; });
  }

  void clic(int x, int y) {
    long t = System.currentTimeMillis();
    // MOVE is posted first so mouseX and mouseY already hold the target point when CLICK is
    // dispatched.
    jeu.postEvent(new MouseEvent(null, t, MouseEvent.MOVE, 0, x, y, PApplet.LEFT, 0));
    jeu.postEvent(new MouseEvent(null, t, MouseEvent.CLICK, 0, x, y, PApplet.LEFT, 1));
    // Two frames let the queued events be dispatched and the click's effect reach the sketch's
    // state.
    attendre(2);
  }

  /** Attend n images, ou que le jeu ait quitté. */
  void attendre(int n) {
    int fin = jeu.frameCount + n;
    long limite = System.currentTimeMillis() + 20000;
    // Also stops once a quit has been counted, so quit tests do not wait out the frames.
    while (jeu.frameCount < fin && jeu.sorties == 0) {
      assertTrue(System.currentTimeMillis() < limite, "le sketch ne dessine plus");
      Thread.onSpinWait();
    }
  }

  void touche(int action, int code) {
    // Sent as a CODED key, so the sketch sees the arrow in keyCode.
    jeu.postEvent(new KeyEvent(null, System.currentTimeMillis(), action, 0, (char) PApplet.CODED, code, false));
  }

  int ecran() {
    return lire(() -> jeu.ecran);
  }

  int pixel(int x, int y) {
    return lire(() -> jeu.get(x, y));
  }

  int[][] grille(int n) {
    try {
      // Reads field map<n> of Map1 by reflection, for example map12 when n is 12; the returned
      // array is the one the game holds, so remplir changes live state.
      return (int[][]) jeux.Map.class.getDeclaredField("map" + n).get(jeu.Map1);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Peint toutes les cases 0 d'une grille, comme la balle en passant. */
  static void remplir(int[][] g) {
    // Walls and other non-zero values stay as they are.
    for (int[] ligne : g) for (int j = 0; j < ligne.length; j++) if (ligne[j] == 0) ligne[j] = 2;
  }

  @Test void leMenuSAfficheAuDemarrage() {
    assertEquals(0, ecran());
    assertNotNull(lire(() -> jeu.police));
    assertEquals(jeu.fondPage.get(100, 300), pixel(100, 300));
    // The logo's pixel (5, 5) appears at (655, 15), so the logo is drawn at (650, 10).
    assertEquals(jeu.logoJeu.get(5, 5), pixel(655, 15));
  }

  @Test void lesBoutonsDuMenuOuvrentLeJeuLesParametresEtQuittent() {
    clic(400, 380);
    assertEquals(1, ecran());
    // Setting the screen directly returns to the menu without a back button.
    faire(() -> jeu.ecran = 0);
    clic(400, 480);
    assertEquals(3, ecran());
    faire(() -> jeu.ecran = 0);
    clic(400, 580);
    assertEquals(1, jeu.sorties);
  }

  @Test void laBalleAvanceDUneCaseParImageJusquAuMurEtPeint() {
    clic(400, 380);
    assertEquals(7, (int) lire(() -> jeu.Balle1.xPers));
    touche(KeyEvent.PRESS, PApplet.UP);
    attendre(4);
    touche(KeyEvent.RELEASE, PApplet.UP);
    touche(KeyEvent.PRESS, PApplet.RIGHT);
    // UP changed xPers and RIGHT changes yPers, so xPers acts as the row and yPers as the column.
    List<Integer> colonnes = parImage(() -> jeu.Balle1.yPers, 6);
    touche(KeyEvent.RELEASE, PApplet.RIGHT);
    for (int i = 1; i < colonnes.size(); i++) {
      int pas = colonnes.get(i) - colonnes.get(i - 1);
      assertTrue(pas == 0 || pas == 1, "une case par image: " + colonnes);
    }
    assertEquals(3, colonnes.get(5), "le mur de la colonne 4 arrête la balle: " + colonnes);
    assertEquals(6, (int) lire(() -> jeu.Balle1.xPers), "le mur de la ligne 5 arrête la balle");
    int[][] g = jeu.Map1.map1;
    // Row 6 holds painted cells in columns 1 to 3 between walls.
    assertArrayEquals(new int[] { 9, 2, 2, 2, 9, 0, 9, 0, 9 }, g[6]);
    assertEquals(2, g[7][1]);
    assertEquals(jeu.color(0, 240, 80), pixel(132, 666), "la case peinte prend la couleur de la grille");
    int blanc = lire(() -> {
      int n = 0;
      // Counts bright pixels in an 80 by 35 band; more than 50 of the 2800 means text is drawn
      // there.
      for (int x = 360; x < 440; x++) for (int y = 25; y < 60; y++) if (jeu.brightness(jeu.get(x, y)) > 200) n++;
      return n;
    });
    assertTrue(blanc > 50, "le texte NIVEAU s'écrit en blanc sur la barre");
  }

  @Test void lEcranPauseRelanceRevientAuMenuEtQuitte() {
    clic(400, 380);
    // The same spot (750, 43) opens the pause screen from the game and, in the settings test,
    // returns to the menu.
    clic(750, 43);
    assertEquals(2, ecran());
    clic(400, 380);
    assertEquals(1, ecran());
    clic(750, 43);
    clic(400, 480);
    assertEquals(0, ecran());
    faire(() -> jeu.ecran = 2);
    clic(400, 580);
    assertEquals(1, jeu.sorties);
  }

  @Test void laVagueBougeEtLeBoutonRondRevientAuMenu() {
    clic(400, 480);
    // Cloned because the array is updated in place; without the copy both entries would be the
    // same array and always equal.
    List<float[]> hauteurs = parImage(() -> jeu.vague.valeurH.clone(), 2);
    assertFalse(java.util.Arrays.equals(hauteurs.get(0), hauteurs.get(1)));
    clic(750, 43);
    assertEquals(0, ecran());
  }

  /*
   * Sur la carte son de remplacement (stubs/asound.conf), une piste qui joue est lue d'un coup
   * jusqu'à sa fin, et une piste en pause garde sa position. Après le clic, les pistes sont
   * rembobinées : celle de la ligne va au bout ; puis relancées toutes : les deux autres, mises en
   * pause dans la même image, s'arrêtent avant.
   */
  @Test void chaqueLigneJoueSaMusiqueEtArreteLesAutres() {
    clic(400, 480);
    AudioPlayer[] pistes = { jeu.uneMusique, jeu.uneMusique2, jeu.uneMusique3 };
    assertNotNull(pistes[0], "pas de lecteur: ALSA_CONFIG_PATH=stubs/asound.conf ?");
    int[] lignes = { 288, 344, 400 };
    for (int i = 0; i < 3; i++) {
      clic(300, lignes[i]);
      for (boolean toutes : new boolean[] { false, true }) {
        // The first pass only rewinds, to check the line's own track; the second also starts every
        // track, so the pause of the other two can be observed.
        faire(() -> { for (AudioPlayer p : pistes) { p.rewind(); if (toutes) p.play(); } });
        AudioPlayer piste = pistes[i];
        // The empty body is intended: each lire already waits a frame, giving up to 120 frames to
        // reach the end.
        for (int n = 0; n < 120 && lire(piste::position) < piste.length(); n++) { }
        assertEquals(piste.length(), piste.position(), "la ligne " + (i + 1) + " joue sa musique");
        attendre(10);
        for (int m = 0; m < 3; m++) {
          if (toutes && m != i) assertTrue(pistes[m].position() < pistes[m].length(),
              "la ligne " + (i + 1) + " met la musique " + (m + 1) + " en pause");
        }
      }
    }
  }

  @Test void leModeSombreGriseLesParametresRougitLesMursPuisSEteint() {
    clic(400, 480);
    assertEquals(jeu.color(255), pixel(400, 200));
    clic(300, 545);
    assertEquals(jeu.color(120), pixel(400, 200));
    faire(() -> jeu.ecran = 1);
    assertEquals(jeu.color(255, 80, 80), pixel(748, 748), "un mur de la grille est rouge");
    faire(() -> jeu.ecran = 3);
    clic(650, 540);
    assertEquals(jeu.color(255), pixel(400, 200));
  }

  @Test void laDerniereGrillePleineMontreLaFinEtSonBoutonQuitte() {
    clic(400, 380);
    // All twenty grids are filled in one task, so no grid is still empty when the next frame
    // checks completion.
    faire(() -> { for (int n = 1; n <= 20; n++) remplir(grille(n)); });
    assertEquals(4, ecran());
    clic(350, 480);
    assertEquals(1, jeu.sorties);
  }

  @Test void chaqueGrillePleineChargeLaSuivanteAuNiveauSuivant() {
    clic(400, 380);
    for (int n = 1; n < 20; n++) {
      // Each fill makes the game swap map1 for the next grid object and raise niveau: 19 fills
      // take level 1 to 20 while the screen stays 1, and the twentieth shows screen 4.
      faire(() -> remplir(jeu.Map1.map1));
      assertSame(grille(n + 1), lire(() -> jeu.Map1.map1), "après la grille " + n);
      assertEquals(n + 1, jeu.Map1.niveau);
    }
    assertEquals(1, ecran());
    faire(() -> remplir(jeu.Map1.map1));
    assertEquals(4, ecran());
  }

  @Test void laGrille12PlaceLaBalleSurSaCaseDeDepart() {
    clic(400, 380);
    faire(() -> {
      for (int n = 1; n <= 11; n++) remplir(grille(n));
      jeu.Balle1.xPers = 1; // la grille 11 finie en (1, 1)
      jeu.Balle1.yPers = 1;
    });
    assertSame(grille(12), lire(() -> jeu.Map1.map1));
    assertEquals(List.of(7, 1), lire(() -> List.of(jeu.Balle1.xPers, jeu.Balle1.yPers)));
    touche(KeyEvent.PRESS, PApplet.RIGHT);
    // Five frames of RIGHT take the ball from column 1 to column 4.
    attendre(5);
    touche(KeyEvent.RELEASE, PApplet.RIGHT);
    assertEquals(List.of(7, 4), lire(() -> List.of(jeu.Balle1.xPers, jeu.Balle1.yPers)));
  }

  @Test void leModeDeveloppeurSEcritEnRougeSurChaqueEcran() {
    Supplier<Boolean> rouge = () -> {
      // Scans the top-left 110 by 95 area for an exact pure red pixel.
      for (int x = 10; x < 120; x++) for (int y = 5; y < 100; y++) if (jeu.get(x, y) == jeu.color(255, 0, 0)) return true;
      return false;
    };
    assertTrue(lire(rouge), "sur le menu");
    clic(400, 380);
    assertTrue(lire(rouge), "dans le jeu");
  }
}
