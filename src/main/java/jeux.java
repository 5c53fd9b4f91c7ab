import ddf.minim.AudioPlayer;
import ddf.minim.Minim;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class jeux extends PApplet {
  /* 
      ** GRILLE DU JEU AMAZ'PAINT **
    Chaque case est appelée map1[ligne][colonne]
    0 = case noire à colorier
    2 = case coloriée par la balle
    3 = emplacement initial de la balle 
    9 = mur (case blanche)
    
    Les cases appartiennent à un tableau à 2 dimensions.
    Elles sont affichées grâce à 2 boucles for imbriquées.

    L'objectif est d'appliquer une couleur en parcourant chaque case à l'aide d'une balle.
    La balle ne peut pas traverser les murs.
    Chaque case sur laquelle passe la balle est coloriée.
    Quand toutes les cases sont coloriées, on passe à la map suivante.
 */


  /* 
     MUSIQUE
     */
  Minim minim;

  AudioPlayer uneMusique;
  AudioPlayer uneMusique2;
  AudioPlayer uneMusique3;

  /*
        ** DEFINITION DES CLASSES **
   Chaque objet est une instance de classe appelé par confort de lecture
   */
  Map Map1 = new Map();
  Balle Balle1 = new Balle();
  fondVague vague = new fondVague();


  /*
    ** DEFINITION DES VARIABLES **
   */

  int ecran = 0; // variable contrôlant les etats des écrans
  boolean verifClick = false; // active le mode sombre
  boolean verifMusique = false; //3 test sur la musique en tant que telle
  boolean verifMusique2 = false;
  boolean verifMusique3 = false;

  PImage logoJeu; //objet contenant le logo du jeu
  PFont police; // objet pour initialiser le style de police
  PImage fondPage; //objet de fond de page d'accueil
  PImage modeSombre; //objet option de la page paramètre
  PImage reglageSon; //objet pour la page paramètre
  PImage finSombre; //objet pour la page paramètre
  PImage musiqueP; // objet relatif à la musique
  PImage retour;


  /*
    Le setup fait appelle aux sons
   */
  public void setup() { 
    frameRate( 60 ); 
    
    minim = new Minim(this); //initialisation de minim avec le premier son
    uneMusique = minim.loadFile("musique.wav");
    uneMusique2 = minim.loadFile("musique2.wav");
    uneMusique3 = minim.loadFile("musique3.wav");

    // width is already 800 here because settings() sets the size before setup runs. This gives
    // largeurV = 816, 16 px beyond the window.
    vague.largeurV = width + 16;
    // This is the angle step between neighbouring circles: 2π / 450 * 20 ≈ 0.279 rad, so one wave
    // period spans about 22.5 circles.
    vague.incr = TWO_PI / vague.periode * vague.espaceS; // frequence x espacement
    // The array gets 816 / 20 = 40 entries. calculV and renduVague need this array, so they must
    // not run before setup.
    vague.valeurH = new float[vague.largeurV / vague.espaceS];
  }


  /*
     On choisis la musique,
    le moindre déplacement boolean indiquant une autre musique arrête les précédentes
    Ajout d'une valeur d'écrans
   */
  public void draw () {  

    // play() is called on every frame while a flag is true. The two other tracks are paused on
    // each of those frames as well.
    if ( verifMusique ) {
      uneMusique.play();
      uneMusique2.pause();
      uneMusique3.pause();
    }
    if ( verifMusique2 ) {
      uneMusique2.play();
      uneMusique.pause();
      uneMusique3.pause();
    }

    if ( verifMusique3 ) {
      uneMusique3.play();
      uneMusique2.pause();
      uneMusique.pause();
    }
    if ( ecran == 0 ) { 
      afficherMenu(); // Si l'écran est à zéro, je fais appelle à l'écran d'accueil
    }        
    if ( ecran == 1 ) afficherJeu();         // Si l'écran est à un, je fais appelle à l'écran de jeu
    if ( ecran == 2 ) afficherPageP();       // Si l'écran est à deux, je fais appelle à l'écran pause
    if ( ecran == 3 ) afficherParametre();   //Si l'écran est à trois, je fais appelle à l'écran parametre
    if ( ecran == 4) {
      afficherPfin(); // Si l'écran est à quatre, je fait appelle à l'écran de fin
    }
    modeDev();
  }





  /*
     Mode développeur : affiche les coordonnées de la balle,
   la touche pressée et la position de la souris
   */
  public void modeDev() {    
    fill( 255, 0, 0 );
    textSize(20);
    text( "persX " + Balle1.xPers, 10, 20 );
    text("persY " + Balle1.yPers, 10, 40 );
    text("Touche " + keyCode, 10, 60 );
    text("x= " + mouseX, 10, 80);
    text("y= " +mouseY, 10, 100);
  }

  /*
    Le fait de quitter l'application
   entraine la fin des musiques
   */
  public void stop() { 
    // Each track is rewound after its pause, so playback would start from the beginning again.
    uneMusique.pause(); 
    uneMusique.rewind(); 
    uneMusique2.pause(); 
    uneMusique2.rewind(); 
    uneMusique3.pause(); 
    uneMusique3.rewind();
  } 




  /*
  J'affiche l'écran de jeu, je mets en place la map et le niveau du jeu
   Je fais une barre noire pour afficher le niveau
    */
  public void afficherJeu() {
    Map1.mapper(); // je mets en place la map du jeu
    // The ball is drawn before it moves, so the drawn square lags the grid by one frame.
    Balle1.afficherBalle(); 
    Balle1.deplacement(); 

    pause(); // J'appelle pause, un cercle avec affichage gestion e la souris

    fill (50);  
    stroke (50); 
    strokeWeight(3); 
    rect(width / 2 - 53, 20, 108, 45, 10); // grand rectangle simulant une barre de niveau


    fill (245);  //J'affiche le niveau en blanc sur la barre noire
    text("NIVEAU " + Map1.niveau, width / 2 - 43, 50 );
  }    

  class Balle {

    int xPers;
    int yPers;
 

    public void afficherBalle() { 

      // The ball colour follows which stored grid map1 currently refers to. This is reference
      // comparison, not a comparison of contents.
      if ( Map1.map1 == Map1.map1 ||
        Map1.map1 == Map1.map3 ||
        Map1.map1 == Map1.map6 ||
        Map1.map1 == Map1.map10 ||
        Map1.map1 == Map1.map13 ||
        Map1.map1 == Map1.map16 ||
        Map1.map1 == Map1.map19 ) {
        fill(0, 240, 80); // VERT
        strokeWeight( 5 );
        stroke ( 0, 255, 200 );
      }  
      if ( Map1.map1 == Map1.map2 ||
        Map1.map1 == Map1.map4 ||
        Map1.map1 == Map1.map8 ||
        Map1.map1 == Map1.map11 ||
        Map1.map1 == Map1.map14 ||
        Map1.map1 == Map1.map17 ||
        Map1.map1 == Map1.map20 ) {
        fill(240, 0, 80);    // ROUGE 
        stroke ( 255, 0, 200 );
      }  
      if ( Map1.map1 == Map1.map5 ||
        Map1.map1 == Map1.map7 ||
        Map1.map1 == Map1.map9 ||
        Map1.map1 == Map1.map12 ||
        Map1.map1 == Map1.map15 ||
        Map1.map1 == Map1.map18 ) {
        fill(0, 80, 240);  // BLEU
        stroke ( 0, 200, 255 );
      }  
      // Here xPers is a row and yPers a column, so yPers gives the horizontal position, on the
      // same 88 px steps as the map.
      rect(yPers * (height / 9) -2 , xPers * (width / 9), height / 9, width / 9 );
    }

    /*
       Déplacement de la balle avec les flèches du clavier
     */
   
     public void deplacement() { // Prépositionnement du déplacement de la balle
       // The ball moves one cell per frame for as long as an arrow is held, which is up to 60
       // cells per second at the frame rate set in setup.
       if ( keyPressed ) {
          /*
            Je me déplace vers le haut si la case
            située au dessus de moi n'est pas un mur
            map1[xPers - 1][yPers] < 9
            
            */
         if (        keyCode == UP     &&      Map1.map1[xPers - 1][yPers] < 9 
           ) { 
            /* 
             xPers - 1 = abscisse de la collision
             yPers = ordonné de la collision 
            */
             
             Map1.map1[xPers][yPers] = 2;
             xPers --;
             Map1.map1[xPers][yPers] = 2;
         }

         if (        keyCode == DOWN     &&      Map1.map1[xPers + 1][yPers] < 9 
           ) { 
             Map1.map1[xPers][yPers] = 2;
             xPers++;
             Map1.map1[xPers][yPers] = 2;
         }

         if (        keyCode == RIGHT  &&      Map1.map1[xPers][yPers + 1] < 9 
           ) { 
             Map1.map1[xPers][yPers] = 2;
             yPers ++;
             Map1.map1[xPers][yPers] = 2;
         }
         if (        keyCode == LEFT   &&      Map1.map1[xPers][yPers - 1] < 9 
           ) { 
             Map1.map1[xPers][yPers] = 2;
             yPers --;
             Map1.map1[xPers][yPers] = 2;
         }
       }
     }
  }    

  /* 
   Ecran de pause avec 3 choix
   */
  public void afficherPageP() {  
    fondPage = loadImage ("fond_page.jpg"); 
    background(fondPage); 


    logoJeu = loadImage ("AmazPAINT.png"); 
    image (logoJeu, 650, 10);

    police = loadFont("Calibri-BoldItalic-48.vlw"); 
    textFont (police); 

    fill (0, 0, 0, 30); 
    stroke (100, 80, 235); 
    strokeWeight(3);
    rect ( width / 2 - 95, 340, 190, 75, 10);

    stroke (100, 80, 235); 
    strokeWeight(3);
    rect ( width / 2 - 95, 540, 190, 75, 10);

    stroke (100, 80, 235); 
    strokeWeight(3);
    rect ( width / 2 - 140, 440, 280, 75, 10);

    fill ( 200, 0, 255, 175); 
    textSize( 40 );
    text( "RETOUR MENU", 276, 490 );


    fill ( 0, 0, 255, 175); 
    textSize( 40 );
    text( "RELANCER", 316, 390 );

    fill ( 0, 0, 255, 175); 
    textSize( 40 );
    text( "QUITTER", 327, 590 );

    fill( 0, 0, 0 );
    textSize(20);
    text("Created by Camille Martin !", width - 267, height - 16);
  }


  /*
       Menu d'accueil affiché sur l'écran 0
   */
  public void afficherMenu() { 
    fondPage = loadImage ("fond_page.jpg"); 
    background(fondPage); 


    logoJeu = loadImage ("AmazPAINT.png"); 
    image (logoJeu, 650, 10);

    police = loadFont("Calibri-BoldItalic-48.vlw"); 
    textFont (police); 

    fill (0, 0, 200, 30); 
    stroke (100, 80, 235); 
    strokeWeight(3);
    rect ( width / 2 - 95, 340, 190, 75, 10);

    stroke (100, 80, 235); 
    strokeWeight(3);
    rect ( width / 2 - 95, 540, 190, 75, 10);

    stroke (100, 80, 235); 
    strokeWeight(3);
    rect ( width / 2 - 118, 440, 236, 75, 10);

    fill ( 200, 0, 255, 175); 
    textSize( 40 );
    text( "PARAMETRE", 298, 490 );

    fill ( 0, 0, 255, 175); 
    textSize( 40 );
    text( "LANCER", 335, 390 );

    fill ( 0, 0, 255, 175); 
    textSize( 40 );
    text( "QUITTER", 327, 590 );

    fill( 0, 0, 0 );
    textSize(20);
    text("Created by Camille Martin !", width - 267, height - 16);
  }

  /*
    Sur l'écran 4, est affiché l'écran de fin du jeu
   */
  public void afficherPfin() {
    fondPage = loadImage ("fond_page.jpg"); 
    background(fondPage); 


    logoJeu = loadImage ("AmazPAINT.png"); 
    image (logoJeu, 650, 10);

    police = loadFont("Calibri-BoldItalic-48.vlw");
    textFont (police); 
    
    fill (0, 0, 200, 30); 
    stroke (100, 80, 235); 
    strokeWeight(3);
    rect ( width / 2 - 118, 440, 190, 75, 10);

    fill ( 0, 0, 255, 175); 
    textSize( 40 );
    text( "QUITTER", 305, 491);

    fill( 0, 0, 0 );
    textSize(20);
    text("Created by Camille Martin !", width - 267, height - 16);
  }

  public void afficherParametre() { 

    // The wave values are computed before they are drawn, and renduVague clears the background, so
    // everything below is drawn on top of it.
    vague.calculV();
    vague.renduVague();

    pause();  // Redirige quand la souris clique dessus à la page d'accueil

    modeSombre = loadImage("mode_sombre.png"); // On va afficher le logo du mode Sombre
    image (modeSombre, 100, 511);

    finSombre = loadImage ("fin_sombre.png");         // On va afficher le logo de fin sombre
    image (finSombre, 625, 511);

    reglageSon = loadImage ("reglage_son.png");       // On va afficher le logo reglage du Son
    image (reglageSon, 100, 250);

    musiqueP = loadImage ("musique.png");
    image (musiqueP, 625, 250); // Image l'appel de la musique1

    image (musiqueP, 625, 308); // Image de l'appel de la musique2

    image (musiqueP, 625, 365); // Image de l'appel de la musique3

    police = loadFont("Calibri-BoldItalic-48.vlw"); 
    textFont (police); 

    // Je crée trois cercle représentants à chaque musique de la page paramètre
    ellipse (200, 288, 15, 15); 
    ellipse (200, 344, 15, 15);
    ellipse (200, 400, 15, 15);

    // Texte
    textSize( 20 );
    fill ( 0, 0, 255, 175);
    text("Cliquez ici pour la musique 1....", 223, 294); 
    text("Cliquez ici pour passer à la musique 2....", 223, 350); 
    text("Cliquez ici pour passer à la musique 3....", 223, 406);

    // Rectangle pour le basculement au mode sombre
    fill (0, 0, 0, 30); 
    stroke (100, 80, 235);
    strokeWeight( 3 );
    rect ( 180, 515, 430, 55, 10 );    

     // Texte 
    textSize( 25 );
    fill ( 200, 0, 255, 175);
    text("Cliquez ici pour passer en Mode Sombre", 190, 551);
  }

  /*
    Objet placé à l'emplacement 750/43 avec un rayon de 25
   */
  public void pause() {  
    retour = loadImage ("retour.png"); // Image du retour au menu de démarrage

    stroke (50, 50, 50); // Contour noir 
    fill(245, 245, 245); // Cercle blanc

    ellipse(750, 43, 50, 50); // Taille du cercle

    image( retour, 730, 25); //image qui s'affiche à l'emplacement défini
  }

  /*
    Animation de la vague
   */
  class fondVague 
  {
    //Variables de la vague
    int espaceS = 20; //espacement en pixels entre les cercles
    int largeurV; // variable define par le calcul
    float angle0 = 0.0f; //point de depart de l'angle(en radians)
    float hauteur = 40.0f; // hauteur de la vague
    float periode = 450.0f; // periode de la vague en x=pixels
    float incr; // unite d'angle sin adaptee
    float[] valeurH; //stocke les valeurs de chaque cercle

    //fonction pour calculer les valeurs de chaque cercle
    public void calculV()
    {
      // The phase advances by 0.03 rad per frame, which is 1.8 rad per second at 60 fps.
      angle0 += 0.030f;
      float x = angle0;
      for ( int n = 0; n < valeurH.length; n++) 
      {
        valeurH[n] = sin(x) * hauteur;
        x += incr;
      }
    }

    //fonction pour afficher l'animation
    public void renduVague()
    {
      noStroke();
      fill(205);
      
      // en mode sombre le fond passe en gris
      if (verifClick) background (120);
      else background(255);
      /*layout et taille vague, ne pas changer,
       sinon d'autres variables doivent etre changees
       */
      for ( int x = 0; x < valeurH.length; x++) 
      {
        // The two rows of circles sit around y = 800/12 = 66 and y = 800/1.10 ≈ 727, each shifted
        // by up to ±40 px by hauteur.
        ellipse(x * espaceS, height / 12 + valeurH[x], 16, 16); 
        ellipse(x * espaceS, height / 1.10f + valeurH[x], 16, 16);
      }
    }
  }

  /**
   * All the checks run in order on one click. Tests on ecran == 0 come before the ones that set
   * ecran to 0, so a single click never passes through two screens. Reordering them would change
   * that.
   */
  public void mouseClicked() {
    // This box covers the LANCER button drawn at x 305, y 340..415 in afficherMenu.
    if (      mouseX > width / 2 - 95//grande page accueil et fonction lancer
      && mouseX < 490//---------------largeur position qui redirige
      && mouseY > 340 //--------------hauteur position qui redirige
      && mouseY < 415 //--------------hauteur position qui redirige
      && ecran == 0) ecran = 1; //----je choisis le nombre qui met l'action du clic en action

    if (      mouseX > width / 2 - 95 
      && mouseX < 490 
      && mouseY > 540 
      && mouseY < 615 
      && ecran == 0) exit(); //--------------------------------fermer le jeu

    if (      mouseX > width / 2 - 118 
      && mouseX < 517 
      && mouseY > 440 
      && mouseY < 515 
      && ecran == 0 ) ecran = 3;

    // This box surrounds the circle drawn by pause() at (750, 43) with radius 25.
    if (      mouseX > 726 
      && mouseX < 774 
      && mouseY > 20 
      && mouseY < 65 
      && ecran == 1 ) ecran = 2;


    if (      mouseX > 725 
      && mouseX < 775 
      && mouseY > 19 
      && mouseY < 65 
      && ecran == 3 ) ecran = 0;

    /*
    Mise en action des touches paramètre avec le mouse click
    Ce qui permet d'activer les musiques
     */

    if (mouseX > 223 && mouseX < 480 && mouseY > 280 && mouseY < 295 && ecran == 3) {    
      cursor(HAND); 
      // Exactly one music flag is set per click, so draw plays a single track and pauses the other
      // two.
      verifMusique = true;
      verifMusique2 = false;
      verifMusique3 = false;
    } else if ( mouseX > 223 && mouseX < 551 && mouseY > 337 && mouseY < 352 && ecran == 3) {
      cursor(HAND); 
      verifMusique2 = true; // mise en route musique2
      verifMusique = false;
      verifMusique3 = false;
    } else if ( mouseX > 223 && mouseX < 551 && mouseY > 392 && mouseY < 408 && ecran == 3) {
      cursor(HAND); 
      verifMusique3 = true; // mise en route musique3
      verifMusique = false;
      verifMusique2 = false;
    } else if ( mouseX > 181 && mouseX < 609 && mouseY > 516 && mouseY < 571 && ecran == 3) {
      cursor(HAND); 
      verifClick = true;
    } else if ( mouseX > 626 && mouseX < 680 && mouseY > 511 && mouseY < 565 && ecran == 3) {
      cursor(HAND); 
      verifClick = false;
    }
    // These boxes reuse the menu button positions because afficherPageP draws its buttons at the
    // same places.
    if (      mouseX > width / 2 - 140 //cliquage page pause et retour menu
      && mouseX < 538 
      && mouseY > 440 
      && mouseY < 515 
      && ecran == 2) ecran = 0; //si tu clique dessus ca t'envoie à l'écran zéro

    if (      mouseX > width / 2 - 95  //cliquage pause et continuite du jeu
      && mouseX < 490 
      && mouseY > 340
      && mouseY < 415
      && ecran == 2 ) ecran = 1; //relancer le jeu
    if (      mouseX > width / 2 - 95 
      && mouseX < 490 
      && mouseY > 540 
      && mouseY < 615 
      && ecran == 2 ) exit();//fermer le jeu

    if (      mouseX > width / 2 - 118 //cliquage écran final et quiter
      && mouseX < 470
      && mouseY > 442
      && mouseY < 512
      && ecran == 4 ) exit();
  }

  /*
      ** MAP **
    1) tableaux des maps
    2) affichage de la map
    3) passage à la map suivante quand la map est remplie
   */

  class Map {

    //initialisation des emplacements des cases verticales et horizontales
    int[][] map1;
    int[][] map2;
    int[][] map3; 
    int[][] map4; 
    int[][] map5; 
    int[][] map6; 
    int[][] map7; 
     int[][] map8;
     int[][] map9; 
     int[][] map10; 
     int[][] map11; 
     int[][] map12; 
     int[][] map13; 
     int[][] map14; 
     int[][] map15; 
     int[][] map16;
     int[][] map17; 
     int[][] map18; 
     int[][] map19; 
     int[][] map20; 

    int niveau; //initialisation de l'emplacement du niveau
    
    
    /*  
        Mise en place du constructeur
      - Définition des tableaux des 20 maps
     */    
    Map() {
      int[][] grille1 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 9, 0, 0, 0, 9},
        {  9, 0, 9, 0, 9, 0, 9, 0, 9},
        {  9, 0, 9, 0, 9, 0, 9, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 0, 9, 0, 9, 0, 9},
        {  9, 0, 0, 0, 9, 0, 9, 0, 9},
        {  9, 3, 9, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      // The grids are kept by reference, not copied. Painting map1 writes straight into the
      // grilleN array, so a grid that is loaded again keeps its painted cells.
      map1 = grille1;

      int[][] grille2 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 9, 9, 9, 9, 9, 0, 9},
        {  9, 0, 9, 0, 0, 0, 9, 0, 9},
        {  9, 0, 9, 9, 9, 0, 9, 0, 9},
        {  9, 0, 9, 0, 0, 0, 9, 0, 9},
        {  9, 0, 9, 0, 9, 9, 9, 0, 9},
        {  9, 3, 9, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map2 = grille2;

      int[][] grille3 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 9, 9, 0, 9, 9, 0, 9},
        {  9, 9, 9, 9, 0, 0, 9, 0, 9},
        {  9, 0, 0, 0, 0, 0, 9, 0, 9},
        {  9, 0, 9, 9, 9, 0, 9, 0, 9},
        {  9, 0, 9, 0, 0, 0, 9, 0, 9},
        {  9, 3, 9, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };


      map3 = grille3;

      int[][] grille4 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 9, 0, 0, 0, 9},
        {  9, 0, 9, 0, 9, 0, 9, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 0, 9, 0, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 9, 0, 9, 0, 9, 0, 9},
        {  9, 3, 0, 0, 9, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map4 = grille4;

      int[][] grille5 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 9, 9, 9, 0, 9, 0, 9},
        {  9, 0, 0, 0, 9, 0, 0, 0, 9},
        {  9, 9, 9, 0, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 9, 0, 9, 9, 9, 0, 9},
        {  9, 3, 9, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map5 = grille5;

      int[][] grille6 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 9, 0, 9},
        {  9, 0, 9, 0, 9, 0, 9, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 0, 9, 0, 9, 9, 9},
        {  9, 9, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 9, 9, 9, 0, 9},
        {  9, 3, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map6 = grille6;

      int[][] grille7 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 9, 9, 0, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 9, 9, 9},
        {  9, 9, 0, 0, 9, 0, 0, 9, 9},
        {  9, 0, 0, 0, 9, 9, 0, 9, 9},
        {  9, 0, 9, 0, 0, 0, 0, 0, 9},
        {  9, 3, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map7 = grille7;

      int[][] grille8 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 9, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 9, 9, 9, 0, 0, 9},
        {  9, 0, 0, 9, 9, 9, 0, 0, 9},
        {  9, 0, 0, 9, 9, 9, 0, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 3, 0, 0, 0, 0, 0, 9, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map8 = grille8;

      int[][] grille9 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 9, 0, 0, 9, 0, 0, 9, 9},
        {  9, 0, 0, 0, 9, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 0, 0, 0, 9, 0, 9, 9},
        {  9, 0, 0, 0, 0, 9, 0, 0, 9},
        {  9, 0, 0, 9, 9, 9, 9, 0, 9},
        {  9, 3, 0, 0, 0, 0, 0, 9, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map9 = grille9;

      int[][] grille10 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 9, 9},
        {  9, 0, 0, 9, 9, 0, 0, 0, 9},
        {  9, 9, 0, 9, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 0, 9, 3, 9},
        {  9, 0, 0, 9, 0, 9, 0, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 0, 0, 0, 9, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map10 = grille10;

      int[][] grille11 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 9, 9},
        {  9, 0, 0, 0, 9, 0, 0, 0, 9},
        {  9, 9, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 9, 3, 9, 0, 0, 9},
        {  9, 0, 0, 9, 9, 9, 0, 9, 9},
        {  9, 0, 0, 9, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 9, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map11 = grille11;

      int[][] grille12 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 9, 9, 0, 0, 0, 0, 0, 9},
        {  9, 9, 0, 0, 0, 0, 9, 0, 9},
        {  9, 9, 0, 9, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 9, 0, 0, 9},
        {  9, 0, 0, 9, 0, 9, 0, 9, 9},
        {  9, 0, 9, 9, 0, 0, 0, 0, 9},
        {  9, 3, 0, 0, 0, 9, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map12 = grille12;




      int[][] grille13 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 9, 9},
        {  9, 0, 0, 0, 0, 0, 9, 0, 9},
        {  9, 9, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 9, 0, 9, 9},
        {  9, 0, 0, 9, 3, 0, 0, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 9, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map13 = grille13;

      int[][] grille14 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 9, 9, 0, 0, 9, 9, 9, 9},
        {  9, 9, 9, 0, 0, 0, 0, 0, 9},
        {  9, 9, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 3, 0, 0, 9, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map14 = grille14;

      int[][] grille15 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 9, 9, 9, 0, 9, 0, 9},
        {  9, 0, 0, 0, 0, 0, 9, 0, 9},
        {  9, 0, 9, 0, 9, 0, 9, 0, 9},
        {  9, 0, 0, 0, 0, 0, 9, 0, 9},
        {  9, 9, 9, 0, 9, 0, 9, 0, 9},
        {  9, 9, 9, 3, 0, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map15 = grille15;

      int[][] grille16 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 9, 0, 0, 0, 0, 0, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 9, 9, 0, 9, 3, 9},
        {  9, 0, 0, 9, 9, 0, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 9, 0, 9},
        {  9, 9, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}  
      }; 

      map16 = grille16;

      int[][] grille17 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 9, 0, 0, 9, 9},
        {  9, 3, 9, 0, 0, 0, 0, 0, 9},
        {  9, 9, 9, 0, 9, 0, 0, 0, 9},
        {  9, 0, 0, 0, 9, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 0, 0, 0, 0, 0, 9, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map17 = grille17;


      int[][] grille18 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9}, 
        {  9, 0, 0, 9, 3, 9, 9, 0, 9},
        {  9, 0, 0, 0, 9, 0, 0, 0, 9},
        {  9, 9, 0, 0, 0, 0, 0, 0, 9},
        {  9, 9, 0, 0, 0, 0, 0, 9, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map18 = grille18;


      int[][] grille19 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 0, 0, 9}, 
        {  9, 0, 9, 9, 9, 0, 9, 0, 9},
        {  9, 0, 0, 0, 9, 0, 9, 0, 9},
        {  9, 9, 9, 0, 9, 0, 9, 0, 9},
        {  9, 0, 0, 0, 0, 0, 9, 0, 9}, 
        {  9, 0, 9, 0, 9, 0, 9, 0, 9},
        {  9, 3, 9, 0, 9, 0, 0, 0, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map19  = grille19;


      int[][] grille20 = {
        {  9, 9, 9, 9, 9, 9, 9, 9, 9},
        {  9, 0, 0, 0, 0, 0, 9, 0, 9},  
        {  9, 0, 9, 9, 9, 0, 9, 0, 9},
        {  9, 0, 9, 0, 0, 0, 9, 0, 9},
        {  9, 0, 9, 9, 9, 9, 9, 0, 9},  
        {  9, 0, 0, 0, 0, 0, 0, 0, 9},
        {  9, 0, 9, 0, 9, 0, 0, 0, 9},
        {  9, 0, 0, 0, 9, 9, 3, 9, 9},
        {  9, 9, 9, 9, 9, 9, 9, 9, 9}
      };

      map20 = grille20;       


      // The level counter starts at 1. Only the first swap in mapper raises it, because the other
      // swaps add 1 and then subtract it again.
      niveau = 1;
    }
    /*
        Mise en place de la méthode de l'affichage de la map ainsi que les affichages globaux
     */
    public void mapper() {

      /*
          Quand toutes les cases de la map courante sont coloriées, on passe à la map suivante.
       */

      if (tableauRempli(map1)) {
        // The level chain runs in a single frame: each test sees map1 after the previous swap. A
        // just-loaded grid stops the chain only if it still holds a 0 cell.
        map1= map2; 
        Map1.niveau = Map1.niveau + 1;
      }

      if (tableauRempli(map1)) {
        map1= map3; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }   

      if (tableauRempli(map1)) { 
        map1= map4;  
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map5;  
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map6; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map7;
        Map1.niveau = Map1.niveau + 1 - 1;
      }  

      if (tableauRempli(map1)) {
        map1= map8;  
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map9;  
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map10; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map11; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map12; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map13; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map14;  
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map15; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map16; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map17;  
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map18; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map19;
        Map1.niveau = Map1.niveau + 1 - 1;
      }

      if (tableauRempli(map1)) {
        map1= map20; 
        Map1.niveau = Map1.niveau + 1 - 1;
      }


      // Once the chain ends on a grid with no 0 left, the end screen is shown, and from then on
      // only afficherPfin is drawn.
      if (tableauRempli(map1)) {
        ecran = 4;
      }

      // Drawing starts by clearing the whole window, so the map must be drawn before the ball and
      // the level bar in afficherJeu, or it would paint over them.
      background( 120, 120, 120);   // le fond de la map 

      stroke( 230, 230, 230); 

      for ( int i = 0; i < 9; i = i + 1 ) { 
        for ( int j = 0; j < 9; j = j + 1 ) { 


          if (map1[i][j] == 9) { // si j'ai la valeur des murs, ils vont s'afficher en blanc
            noStroke(); 
            if ( verifClick ) fill(255, 80, 80); 
            else { 
              fill (245);
            }
            // width / 9 is integer division: 800/9 = 88, so nine cells cover 792 px and leave an
            // 8 px strip on the right and bottom.
            rect( j * ( width / 9 ), i * ( height / 9 ), width / 9, height / 9 ); //J'initialise la dimensions des rectangles pour qu'il se 
            //positionne par rapport à la map1.
          } 

          // The ball's position is reset from the 3 cell on every frame. The first move overwrites
          // that cell with 2, so after the ball leaves the start, this reset no longer happens.
          if ( map1[i][j] == 3 ) {
            fill ( 50 );
            rect( j * (width / 9), i * ( height / 9 ), width / 9, height / 9 );
            // i is the row and j the column. The ball stores the row in xPers and the column in
            // yPers, matching the index order in deplacement.
            Balle1.xPers = i;
            Balle1.yPers = j; 
             /*
             La balle est placée sur la case de départ
             */
          }

          if ( map1[i][j] == 0 ) {
            fill( 50 ); 
            noStroke();
            rect ( j * (width / 9), i * (height / 9) , width / 9, height / 9 );
          }


          if ( map1[i][j] == 2 ) { 
            noStroke(); 
            // The painted colour uses the same grid groups as the ball colour in afficherBalle, so
            // the trail matches the ball. Both lists must change together.
            if ( 
              Map1.map1 == Map1.map1 || // Test activé quand la balle parcoure les tableaux certaines couleurs
              Map1.map1 == Map1.map3 ||
              Map1.map1 == Map1.map6 ||
              Map1.map1 == Map1.map10 ||
              Map1.map1 == Map1.map13 ||
              Map1.map1 == Map1.map16 ||
              Map1.map1 == Map1.map19
              )
            {
              fill(0, 240, 80); // VERT
            }

            if ( 
              Map1.map1 == Map1.map2 || // Test activé quand la balle parcoure les tableaux certaines couleurs
              Map1.map1 == Map1.map4 ||
              Map1.map1 == Map1.map8 ||
              Map1.map1 == Map1.map11 ||
              Map1.map1 == Map1.map14 ||
              Map1.map1 == Map1.map17 ||
              Map1.map1 == Map1.map20 ) { 
              fill(240, 0, 80); // ROUGE
            }


            if ( 
              Map1.map1 == Map1.map5 || 
              Map1.map1 == Map1.map7 ||
              Map1.map1 == Map1.map9 ||
              Map1.map1 == Map1.map12 ||
              Map1.map1 == Map1.map15 ||
              Map1.map1 == Map1.map18 ) { 
              fill(0, 80, 240); // BLEU
            }


            rect( j * (width / 9), i * (height / 9), width / 9, height / 9 );
          }
        }


        print( "\n" );
      }
    } 
  }


  /*
    Faire un test qui verifie si tout les elements 0 ont disparu d'un tableau
   */

  public boolean tableauRempli (int[][] tab) {
    boolean rempli = true;
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        // Only 0 counts as unpainted. The start cell 3 and walls 9 never block completion. The
        // grid is assumed to be 9 by 9.
        if (tab[i][j] == 0 ) rempli = false;
      }
    }
    // Je return rempli à la méthode tableauRempli
    return rempli;
  }

  public void settings() {  
    size (800, 800);
  }
  /**
   * The sketch name is passed first, so Processing starts this class, and any command-line
   * arguments follow it.
   */
  static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "jeux" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
