/**面*/
//Face of four vertices, holding the very Vertex objects so that it turns with them
class Rectangle{
	Vertex[] vt;
	Rectangle(Vertex a,Vertex b,Vertex c,Vertex d){vt=new Vertex[]{a,b,c,d};}
}
